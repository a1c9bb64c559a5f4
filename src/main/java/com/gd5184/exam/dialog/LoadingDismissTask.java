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
            // While a show is pending (show sets anchor, a closing dismiss clears it), checks again
            // every 100 ms until the popup is showing, then closes it.
            if(owner.handler != null && owner.anchor != null) owner.handler.postDelayed(this, 100);
        }
    }
}
