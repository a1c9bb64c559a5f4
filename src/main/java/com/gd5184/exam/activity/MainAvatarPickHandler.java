/*
 * Receives the picked avatar as a Base64 string in msg.obj on what == 1. It stores the string in
 * avatarBase64, shows upload progress at the avatar view and sends it through ApiClient.saveAvatar
 * with the stored token and user id. The reply goes to avatarUploadHandler; other codes are
 * ignored.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.BitmapDecoder;

class MainAvatarPickHandler extends Handler {
    final MainActivity activity;

    MainAvatarPickHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            BitmapDecoder.decode((String) msg.obj);
            this.activity.avatarBase64 = (String) msg.obj;
            this.activity.pageHelper.show(this.activity.userImageView);
            this.activity.pageHelper.setMessage("正在上传头像...");
            ApiClient.saveAvatar(this.activity.userPrefs.getToken(), this.activity.userPrefs.getUserId(), this.activity.avatarBase64, this.activity.avatarUploadHandler);
        }
    }
}
