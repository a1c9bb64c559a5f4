package com.gd5184.exam.dialog;

import android.view.Gravity;

class LoadingShowTask implements Runnable {

    final LoadingPopup owner;

    LoadingShowTask(LoadingPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // retry until the anchor view has been laid out
        if(owner.anchor != null && owner.anchor.getWidth() > 0 && owner.anchor.getHeight() > 0) {
            int[] location = new int[2];
            owner.anchor.getLocationOnScreen(location);
            owner.popup.showAtLocation(owner.anchor, Gravity.CENTER, 0, 0);
            // Drops any queued copy of this task once the popup is shown.
            owner.handler.removeCallbacks(this);
        }else if(owner.anchor != null){
            // Polls every 30 ms while the anchor has zero width or height. A dismiss that ran
            // first has cleared the anchor, and the show is then dropped.
            owner.handler.postDelayed(this, 30);
        }
    }
}
