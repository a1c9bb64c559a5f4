/*
 * Manual update check: if the installed versionCode is below the stored latest code, it shows the
 * update dialog; otherwise a toast says the app is already up to date. Equal codes count as
 * current.
 */
package com.gd5184.exam.activity;

import android.view.View;
import android.widget.Toast;

class MainUpdateClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.versionCode < this.activity.userPrefs.getLatestVersionCode()) {
            this.activity.showUpdateDialog();
        } else {
            Toast.makeText(this.activity.context, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
