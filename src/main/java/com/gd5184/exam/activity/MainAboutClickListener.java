/*
 * Side-menu click that opens AboutActivity and then asks MainActivity to close the menu after a
 * 300 ms delay instead of closing it at once.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.view.View;

class MainAboutClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainAboutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, AboutActivity.class);
        this.activity.startActivity(intent);
        this.activity.postDelayedCloseMenu(300);
    }
}
