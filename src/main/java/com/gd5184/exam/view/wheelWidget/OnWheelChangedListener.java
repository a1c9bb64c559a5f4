/*
 * WheelView calls onChanged with the old and new index, and only when they differ.
 */
package com.gd5184.exam.view.wheelWidget;

/**
 * Told each time the current item of a wheel changes, by a fling or by code.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
