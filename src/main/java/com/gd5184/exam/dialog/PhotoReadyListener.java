/*
 * Bridges PhotoPicker's callback to the single handler held statically by CameraPopup, so the
 * picture goes to whichever handler is stored there when it arrives.
 */
package com.gd5184.exam.dialog;

import android.os.Message;

import com.gd5184.exam.util.PhotoPicker;

/**
 * Hands the picked picture, as Base64 text, to the handler given to CameraPopup.show() in a
 * message with what 1, then closes the popup.
 */
class PhotoReadyListener implements PhotoPicker.Callback {

    final CameraPopup owner;

    PhotoReadyListener(CameraPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onPhotoReady(String base64) {
        // A plain new Message has no target yet; sendMessage sets this handler as its target.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = base64;
        CameraPopup.handler.sendMessage(msg);
        owner.dismiss();
    }
}
