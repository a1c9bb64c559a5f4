/*
 * Handles the automatic-login reply at start-up. Either way it then requests init data through
 * ApiClient.fetchInit with the stored user id and device id, and the reply goes to
 * deviceLoginHandler. Success saves the user with the activity's password and username and
 * registers a push alias for that username.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.UserBean;
import com.gd5184.exam.util.PushAliasTask;
import com.gd5184.exam.util.ToastUtil;

class LoadingUserHandler extends Handler {
    final LoadingActivity activity;

    LoadingUserHandler(LoadingActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            UserBean bean = (UserBean) msg.obj;
            this.activity.userPrefs.saveUser(this.activity.password, bean.getUk(), this.activity.username, bean.getUname(), bean.getMobphone(), bean.getZkzh(), bean.getPicture(), "1");
            new PushAliasTask(this.activity.context, this.activity.username).execute();
            ApiClient.fetchInit(this.activity.userPrefs.getUserId(), this.activity.deviceId, this.activity.deviceLoginHandler);
            return;
        }
        // Empty fields and state "0" mark the user as logged out; MainLogoutConfirmListener
        // applies the same reset, and start-up still continues.
        this.activity.userPrefs.saveUser("", "", "", "", "", "", "", "0");
        ToastUtil.show(this.activity.context, (String) msg.obj);
        ApiClient.fetchInit(this.activity.userPrefs.getUserId(), this.activity.deviceId, this.activity.deviceLoginHandler);
    }
}
