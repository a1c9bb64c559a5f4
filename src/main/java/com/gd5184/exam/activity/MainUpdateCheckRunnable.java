/*
 * Runnable that shows the update dialog only when the installed versionCode is below the latest
 * version code stored in preferences; otherwise it does nothing.
 */
package com.gd5184.exam.activity;

class MainUpdateCheckRunnable implements Runnable {
    final MainActivity activity;

    MainUpdateCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.versionCode < this.activity.userPrefs.getLatestVersionCode()) {
            this.activity.showUpdateDialog();
        }
    }
}
