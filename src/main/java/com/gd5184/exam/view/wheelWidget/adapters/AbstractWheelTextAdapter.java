/*
 * Builds each wheel item as a TextView, either new or reused from the convertView that WheelView
 * passes back. Subclasses give only the count and the text for an index. Styling is applied again
 * on every fetch, so a changed text size or an overriding configureTextView takes effect on the
 * next draw.
 */
package com.gd5184.exam.view.wheelWidget.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are single-line TextViews; subclasses give the count and texts.
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;
    /**
     * Text size in sp, applied through configureTextView.
     */
    private int textSize = 18;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Called for every item each time it is fetched, so overrides may colour by index.
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(0xFF585858);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setSingleLine(true);
        view.setPadding(0, 10, 0, 10);
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        // Null outside 0..count-1 is how WheelView learns that a slot has no item.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A convertView must be a TextView made by this method, or the cast throws.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.setText(getItemText(index));
        // Runs after setText on every call, so a reused view never keeps another index's styling
        // from an override.
        configureTextView(view);
        return view;
    }
}
