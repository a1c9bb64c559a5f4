package com.gd5184.exam.dialog;

import android.view.View;

/**
 * The camera button: takes a new photo.
 */
class PhotoSaveListener implements View.OnClickListener {

    final CameraPopup owner;

    PhotoSaveListener(CameraPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.helper.takePhoto();
    }
}
