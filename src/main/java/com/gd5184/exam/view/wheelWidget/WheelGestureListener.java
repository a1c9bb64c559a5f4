/*
 * Turns the gestures that WheelView's GestureDetector sees into work on the wheel's
 * package-private scroller, lastY and doScroll.
 */
package com.gd5184.exam.view.wheelWidget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Drags move the wheel by the finger's distance; a fling starts its scroller.
 */
class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelView wheel;

    WheelGestureListener(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new touch stops any fling or settling animation, so the finger takes over from the
        // current offset.
        wheel.scroller.forceFinished(true);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is the old position minus the new one, so it is negated: moving the finger
        // down gives a positive delta.
        wheel.doScroll((int) -distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The fling starts from y 0, so lastY is reset to match computeScroll's delta arithmetic.
        wheel.lastY = 0;
        wheel.scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        wheel.invalidate();
        return true;
    }
}
