/*
 * Runnable that, when run, calls showContent on the given activity's slidingMenu, so the call can
 * be posted to run later.
 */
package com.gd5184.exam.activity;

class MainCloseMenuRunnable implements Runnable {
    final MainActivity activity;

    MainCloseMenuRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.slidingMenu.showContent();
    }
}
