/*
 * Closes the owning CameraPopup on a tap without starting any picker, so no picture message is
 * sent.
 */
package com.gd5184.exam.dialog;

import android.view.View;

class PhotoCancelListener implements View.OnClickListener {

    final CameraPopup owner;

    PhotoCancelListener(CameraPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
