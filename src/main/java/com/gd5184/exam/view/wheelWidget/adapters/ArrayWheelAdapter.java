/*
 * Serves an array to the wheel: the count is its length, and each item's text is its toString(),
 * with null elements shown as empty text.
 */
package com.gd5184.exam.view.wheelWidget.adapters;

import android.content.Context;

/**
 * Wheel items from an array, shown by toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items[index] == null ? "" : items[index].toString();
    }
}
