/*
 * On tap, runs the fragment's searchZkz, then opens the area picker and installs a listener that
 * writes the chosen area back to the fragment.
 */
package com.gd5184.exam.main;

import android.view.View;

/**
 * 城市选择点击
 */
class SelectAreaClickListener implements View.OnClickListener{
    final MainTwoFragment owner;

    SelectAreaClickListener(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.searchZkz();
        owner.areaPicker.show(1);
        owner.areaPicker.setListener(new AreaSelectedListener(this));
    }
}
