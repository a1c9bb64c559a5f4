/*
 * Hands a tap on to owner.helper.takePhoto. The popup stays open until a picture comes back or the
 * popup is cancelled.
 */
package com.gd5184.exam.dialog;

import android.view.View;

/**
 * The camera button: takes a new photo.
 */
class PhotoCameraListener implements View.OnClickListener {

    final CameraPopup owner;

    PhotoCameraListener(CameraPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.helper.takePhoto();
    }
}
