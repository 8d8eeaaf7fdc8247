package com.lannezo.utiltool;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A canvas of mnwidth x mnheight pixels that draws its MyImageButtons and passes taps on them to
 * their ClickListn. It redraws every frame while a button moves or animates.
 */
public class MyCanvasView extends View {
    public int mnwidth;
    public int mnheight;
    List<MyImageButton> buttons = new ArrayList<MyImageButton>();
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable frame = new Runnable() {
        @Override
        public void run() {
            boolean active = false;
            for (MyImageButton button : buttons) {
                active |= button.update();
            }
            invalidate();
            if (active) {
                handler.postDelayed(this, 16);
            }
        }
    };

    public MyCanvasView(Context context) {
        super(context);
    }

    public void setWH(int width, int height) {
        mnwidth = width;
        mnheight = height;
        requestLayout();
    }

    public void addImageButton(MyImageButton button) {
        button.canvasView = this;
        buttons.add(button);
        invalidate();
    }

    /**
     * Starts the frame loop again; a button calls it when it starts moving or animating.
     */
    void redraw() {
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mnwidth, mnheight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (MyImageButton button : buttons) {
            button.draw(canvas);
        }
    }

    /**
     * Only a tap on a visible button is taken, so touches beside it reach the game below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (MyImageButton button : buttons) {
            if (button.contains(event.getX(), event.getY())) {
                if (event.getAction() == MotionEvent.ACTION_UP && button.clickListn != null) {
                    button.clickListn.onclick();
                }
                return true;
            }
        }
        return false;
    }
}
