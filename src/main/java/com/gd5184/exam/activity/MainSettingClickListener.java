/*
 * Opens SettingActivity from the side menu with no login check, then posts the menu close for 300
 * ms later.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.view.View;

class MainSettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainSettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, SettingActivity.class);
        this.activity.startActivity(intent);
        this.activity.postDelayedCloseMenu(300);
    }
}
