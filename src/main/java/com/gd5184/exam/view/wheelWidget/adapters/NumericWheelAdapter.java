/*
 * Serves a consecutive range of integers as wheel items, with each index showing the text of
 * minValue plus that index.
 */
package com.gd5184.exam.view.wheelWidget.adapters;

import android.content.Context;

/**
 * Wheel items minValue..maxValue inclusive; index 0 is minValue.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Inclusive count: 1..12 gives 12 items, and maxValue one below minValue gives 0, an empty
        // wheel.
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return Integer.toString(minValue + index);
    }
}
