/*
 * Handles the avatar upload reply, always dismissing progress first. On success it decodes the
 * Base64 string the pick handler kept in avatarBase64, shows it in the avatar view and saves the
 * server's picture value to preferences. On failure it shows msg.obj as a toast.
 */
package com.gd5184.exam.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.bean.PictureBean;
import com.gd5184.exam.util.BitmapDecoder;
import com.gd5184.exam.util.ToastUtil;

class MainAvatarUploadHandler extends Handler {
    final MainActivity activity;

    MainAvatarUploadHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (this.activity.pageHelper != null) {
            this.activity.pageHelper.dismiss();
        }
        if (msg.what == 1) {
            ToastUtil.show(this.activity.context, "上传成功");
            // Depends on avatarBase64 still holding the uploaded string; the new image appears
            // only after the server accepts it.
            Bitmap bitmap = BitmapDecoder.decode(this.activity.avatarBase64);
            this.activity.userImageView.setImageBitmap(bitmap);
            PictureBean bean = (PictureBean) msg.obj;
            this.activity.userPrefs.savePicture(bean.getPicture());
            return;
        }
        ToastUtil.show(this.activity.context, (String) msg.obj);
    }
}
