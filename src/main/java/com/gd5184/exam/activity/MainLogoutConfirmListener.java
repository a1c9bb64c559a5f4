/*
 * Logs out when the confirm dialog returns 1. It resets the avatar to the loading image, shows the
 * not-logged-in label, hides menu7Layout and clears the stored user with state "0". It then shows
 * a toast and broadcasts AppConstants.logoutAction so receivers elsewhere can react. Any other
 * result changes nothing.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.gd5184.exam.R;
import com.gd5184.exam.application.AppConstants;
import com.gd5184.exam.dialog.ConfirmDialog;

class MainLogoutConfirmListener implements ConfirmDialog.ConfirmCallback {
    final MainLogoutClickListener logoutListener;

    MainLogoutConfirmListener(MainLogoutClickListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    @Override
    public void onResult(int result) {
        if (result == 1) {
            this.logoutListener.activity.userImageView.setImageResource(R.drawable.imagemanager_loading);
            this.logoutListener.activity.usernameView.setText("未登录");
            this.logoutListener.activity.menu7Layout.setVisibility(View.GONE);
            // The same empty-field reset used after a failed automatic login, so later
            // getLoginState checks see "0".
            this.logoutListener.activity.userPrefs.saveUser("", "", "", "", "", "", "", "0");
            Toast.makeText(this.logoutListener.activity.context, "注销用户成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(AppConstants.logoutAction);
            this.logoutListener.activity.sendBroadcast(intent);
        }
    }
}
