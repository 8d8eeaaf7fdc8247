/*
 * Holds one image and the point it is centred on within a MyCanvasView. It advances a timed
 * straight-line move and a frame animation by the uptime clock. Starting either calls start(),
 * which asks the canvas to run its frame loop. The loop calls update() each frame and stops once
 * update returns false. Hit tests and drawing both use the current bitmap's bounds around x, y.
 * canvasView is set by addImageButton, and until then no redraw is requested.
 */
package com.lannezo.utiltool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;

import java.io.InputStream;

/**
 * An image drawn on a MyCanvasView, centred on x, y. It can move to a Positon over a given time,
 * pause and resume that move, and show frames in turn.
 */
public class MyImageButton {
    /**
     * Each animation frame is shown for 100 ms.
     */
    static final int FRAME_TIME = 100;
    public float x;
    public float y;
    Bitmap bitmap;
    boolean visible = true;
    ClickListn clickListn;
    MyCanvasView canvasView;

    Positon target;
    float fromX, fromY;
    long moveTime, movedTime, moveStart;
    boolean moving, movePaused;
    lanneZoCback moveCallback;

    Bitmap[] frames;
    boolean once;
    long animationStart;

    public MyImageButton(Context context, String fileName, float x, float y) {
        this(context, getImageFromAssets(context, fileName), x, y, false);
    }

    public MyImageButton(Context context, Bitmap bitmap, float x, float y, boolean isgif) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
    }

    /**
     * Returns null when the asset can't be opened or decoded; a null bitmap is never drawn and
     * never takes a tap.
     */
    static Bitmap getImageFromAssets(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            Bitmap image = BitmapFactory.decodeStream(is);
            is.close();
            return image;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setOnClickListen(ClickListn clickListn) {
        this.clickListn = clickListn;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        invalidate();
    }

    public void setPositionX(int x) {
        this.x = x;
        invalidate();
    }

    public void setPositionY(int y) {
        this.y = y;
        invalidate();
    }

    public void changeImage(Bitmap bitmap) {
        // Clearing frames stops a running animation, so the next update does not replace this
        // bitmap.
        frames = null;
        this.bitmap = bitmap;
        invalidate();
    }

    public void animationAction(Bitmap[] bitmaps, boolean once) {
        frames = bitmaps;
        this.once = once;
        animationStart = SystemClock.uptimeMillis();
        // bitmaps must hold at least one frame. With 4 frames, 250 ms after the start shows frame
        // 2. When looping, 450 ms shows frame 0, while with once set it stays on frame 3 from 400
        // ms on.
        bitmap = frames[0];
        start();
    }

    public void actionMove(Positon position, int seconds, lanneZoCback callback) {
        target = position;
        fromX = x;
        fromY = y;
        // Multiplying by 1000L does the arithmetic in long.
        moveTime = seconds * 1000L;
        movedTime = 0;
        moveStart = SystemClock.uptimeMillis();
        // The callback runs when the move ends, so it must not be null.
        moveCallback = callback;
        moving = true;
        movePaused = false;
        start();
    }

    public void stopMoveAction() {
        if (moving && !movePaused) {
            // update first moves x, y to where the move is now, so the pause holds the current
            // point. For a 2 s move paused after 500 ms, movedTime becomes 500 and the move later
            // resumes a quarter of the way along.
            update();
            movedTime += SystemClock.uptimeMillis() - moveStart;
            movePaused = true;
        }
    }

    public void resumeMoveAction() {
        if (moving && movePaused) {
            movePaused = false;
            // Resetting moveStart keeps the paused time out of the elapsed time.
            moveStart = SystemClock.uptimeMillis();
            start();
        }
    }

    /**
     * Brings the move and the frames up to now; returns whether either goes on.
     */
    boolean update() {
        long now = SystemClock.uptimeMillis();
        if (moving && !movePaused) {
            // t is the share of the move time that has elapsed, capped at 1 so the button stops
            // exactly on the target.
            float t = Math.min(1f, (movedTime + now - moveStart) / (float) moveTime);
            x = fromX + (target.x - fromX) * t;
            y = fromY + (target.y - fromY) * t;
            if (t >= 1f) {
                // moving is cleared before the callback runs, so a callback that calls actionMove
                // starts a new move, and this update then reports it as active.
                moving = false;
                moveCallback.doCallBack();
            }
        }
        if (frames != null) {
            int index = (int) ((now - animationStart) / FRAME_TIME);
            if (once && index >= frames.length) {
                bitmap = frames[frames.length - 1];
                frames = null;
            } else {
                bitmap = frames[index % frames.length];
            }
        }
        return (moving && !movePaused) || frames != null;
    }

    boolean contains(float px, float py) {
        // Edges count as inside. A 100 x 60 bitmap centred at (200, 300) takes taps from x 150 to
        // 250 and from y 270 to 330.
        return visible && bitmap != null
                && Math.abs(px - x) <= bitmap.getWidth() / 2f
                && Math.abs(py - y) <= bitmap.getHeight() / 2f;
    }

    void draw(Canvas canvas) {
        if (visible && bitmap != null) {
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, null);
        }
    }

    void start() {
        if (canvasView != null) {
            canvasView.redraw();
        }
    }

    void invalidate() {
        if (canvasView != null) {
            canvasView.invalidate();
        }
    }
}
