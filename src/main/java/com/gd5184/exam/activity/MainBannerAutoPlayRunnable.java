package com.gd5184.exam.activity;

class MainBannerAutoPlayRunnable implements Runnable {
    final MainActivity activity;

    MainBannerAutoPlayRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.slidingMenu.d();
    }
}
