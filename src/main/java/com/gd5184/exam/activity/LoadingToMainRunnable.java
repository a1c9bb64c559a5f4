/*
 * Runnable that opens MainActivity and then finishes the loading screen, so Back from the main
 * screen does not return to it.
 */
package com.gd5184.exam.activity;

import android.content.Intent;

class LoadingToMainRunnable implements Runnable {
    final LoadingActivity activity;

    LoadingToMainRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Intent intent = new Intent(this.activity.context, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
