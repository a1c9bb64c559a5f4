package com.gd5184.exam.dialog;

import android.view.View;

/**
 * The photo button: picks a picture from the gallery.
 */
class PhotoSaveAndCloseListener implements View.OnClickListener {

    final CameraPopup owner;

    PhotoSaveAndCloseListener(CameraPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.helper.pickFromGallery();
    }
}
