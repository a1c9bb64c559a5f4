/*
 * Handles taps on the avatar. A user whose login state is "1" gets a CameraPopup for the profile
 * picture, and its result goes to avatarPickHandler. Anyone else is sent to LoginActivity with no
 * redirect, after which the menu closes 300 ms later.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.view.View;

import com.gd5184.exam.dialog.CameraPopup;

class MainAvatarClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainAvatarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.userPrefs.getLoginState().equals("1")) {
            // A new popup is created on every tap and kept on the activity in photoPicker.
            this.activity.photoPicker = new CameraPopup(this.activity.context);
            this.activity.photoPicker.show(v, "个人头像", this.activity.avatarPickHandler);
            return;
        }
        Intent intent = new Intent(this.activity.context, LoginActivity.class);
        this.activity.startActivity(intent);
        this.activity.postDelayedCloseMenu(300);
    }
}
