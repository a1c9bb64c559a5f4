/*
 * Passes a tap to owner.helper.pickFromGallery. The popup is not closed here; PhotoReadyListener
 * closes it once a picture arrives.
 */
package com.gd5184.exam.dialog;

import android.view.View;

/**
 * The photo button: picks a picture from the gallery.
 */
class PhotoGalleryListener implements View.OnClickListener {

    final CameraPopup owner;

    PhotoGalleryListener(CameraPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.helper.pickFromGallery();
    }
}
