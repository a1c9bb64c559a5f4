package com.gd5184.exam.dialog;

/**
 * Closes the loading popup, waiting for it to appear first if needed.
 */
class LoadingDismissTask implements Runnable {

    final LoadingPopup owner;

    LoadingDismissTask(LoadingPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.popup != null && owner.popup.isShowing()) {
            try {
                owner.popup.setFocusable(false);
                owner.popup.dismiss();
                owner.anchor = null;
                if(owner.handler != null) owner.handler.removeCallbacks(this);
            }catch (Exception e){

            }
        }else{
            // If the popup is not showing yet, checks again every 100 ms until it is, then closes
            // it.
            if(owner.handler != null) owner.handler.postDelayed(this, 100);
        }
    }
}
