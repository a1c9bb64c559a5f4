/*
 * Keeps the bottom tab bar in step with the ViewPager: when a page is selected, the RadioButton at
 * the same index in bottomTabGroup gets checked.
 */
package com.gd5184.exam.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Expects child i of bottomTabGroup to be the RadioButton for page i; the scroll callbacks
     * around it do nothing.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) this.activity.bottomTabGroup.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
