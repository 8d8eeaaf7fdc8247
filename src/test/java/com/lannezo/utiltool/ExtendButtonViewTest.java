/*
 * Adds an ExtendButtonView through lanneZoUIMa.addViewButton before each test. It then checks the
 * button's size and position, taps, timed moves, and frame animation against the main looper's
 * clock, with taps counting calls of the click callback.
 */
package com.lannezo.utiltool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.lannezo.SdkTestBase;
import com.lannezo.lanneZoUIMa;

import org.junit.Before;
import org.junit.Test;

public class ExtendButtonViewTest extends SdkTestBase {
    ExtendButtonView button;
    /**
     * An array, so the lambda can change the count. JUnit makes a new test instance, and so a new
     * array, for each test.
     */
    int[] taps = new int[1];

    @Before
    public void addButton() {
        button = new ExtendButtonView(game, "button.png", () -> taps[0]++, 50, 50, 720, 1280);
        lanneZoUIMa.getInstance().addViewButton(button);
        // idle(0) lets any posted add and layout finish before the size and position are read.
        idle(0);
    }

    /**
     * A tap is a down and an up at the same point, in the view's own coordinates. At 20, 20
     * nothing counts, even though that point lies inside the 720 by 1280 view.
     */
    void tap(float x, float y) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void buttonStandsAtItsPercentPositionAndTapsOnlyWhenHitAndShown() {
        assertEquals(720, button.getMeasuredWidth());
        assertEquals(1280, button.getMeasuredHeight());
        assertEquals(360f, button.getX(), 0f);
        assertEquals(640f, button.getY(), 0f);

        tap(360, 640);
        assertEquals(1, taps[0]);
        tap(20, 20);
        assertEquals(1, taps[0]);
        // A hidden button ignores taps, and show() makes it respond again.
        button.hide();
        tap(360, 640);
        assertEquals(1, taps[0]);
        button.show();
        tap(360, 640);
        assertEquals(2, taps[0]);
    }

    @Test
    public void moveEndsAtThePositionAfterItsTimeAndHoldsWhileStopped() {
        int[] arrived = new int[1];
        // Moves from 360, 640 to 100, 200 over 2 s. After 1 s, x is 360 - 260 / 2 = 230 and y is
        // 640 - 440 / 2 = 420.
        button.runActionMove(new Positon(100, 200), 2, () -> arrived[0]++);
        idle(1000);
        button.stopMoveAction();
        assertEquals(230f, button.getX(), 0.01f);
        assertEquals(420f, button.getY(), 0.01f);
        // While stopped, 5 s of idling neither moves the button nor calls the end callback.
        idle(5000);
        assertEquals(230f, button.getX(), 0.01f);
        assertEquals(0, arrived[0]);

        button.resumeMoveAction();
        // About 1 s of the move remains. At 980 ms the end is not yet reached, and 40 ms later the
        // callback runs once and the button sits exactly on the target.
        idle(980);
        assertEquals(0, arrived[0]);
        idle(40);
        assertEquals(1, arrived[0]);
        assertEquals(100f, button.getX(), 0f);
        assertEquals(200f, button.getY(), 0f);
    }

    @Test
    public void frameAnimationPlaysOnceOrLoops() {
        Bitmap[] frames = new Bitmap[3];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = Bitmap.createBitmap(10 + i, 10, Bitmap.Config.ARGB_8888);
        }
        // With true, the frames play once and the last frame stays: at 150 ms it shows frame 1,
        // and it is still on frame 2 a second later.
        button.runAcitonAnimation(frames, true);
        idle(150);
        assertSame(frames[1], button.myButton.bitmap);
        idle(1000);
        assertSame(frames[2], button.myButton.bitmap);

        // With false, the frames loop: 350 ms in it has wrapped back to frame 0, and at 450 ms it
        // is on frame 1.
        button.runAcitonAnimation(frames, false);
        idle(350);
        assertSame(frames[0], button.myButton.bitmap);
        idle(100);
        assertSame(frames[1], button.myButton.bitmap);

        // changeImage ends the looping animation, so frames[2] is still shown 300 ms later.
        button.changeImage(frames[2]);
        idle(300);
        assertSame(frames[2], button.myButton.bitmap);
    }
}
