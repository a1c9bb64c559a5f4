/*
 * Click listener that opens or closes MainActivity's sliding menu through toggleSlidingMenu.
 */
package com.gd5184.exam.activity;

import android.view.View;

class MainToggleMenuListener implements View.OnClickListener {
    final MainActivity activity;

    MainToggleMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.toggleSlidingMenu();
    }
}
