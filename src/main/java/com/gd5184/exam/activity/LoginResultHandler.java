/*
 * Handles the login reply requested by LoginSubmitListener. Progress is always dismissed. On what
 * == 1 it saves the user and registers a push alias for the email. It then either just closes the
 * login screen or opens redirectClass, and finally hides the keyboard. Other codes show msg.obj as
 * a toast and leave the form open for another try.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.bean.UserBean;
import com.gd5184.exam.util.CryptoUtil;
import com.gd5184.exam.util.KeyboardUtils;
import com.gd5184.exam.util.PushAliasTask;
import com.gd5184.exam.util.ToastUtil;

class LoginResultHandler extends Handler {
    final LoginActivity activity;

    LoginResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (this.activity.pageHelper != null) {
            this.activity.pageHelper.dismiss();
        }
        if (msg.what == 1) {
            ToastUtil.show(this.activity.context, "登录成功");
            UserBean bean = (UserBean) msg.obj;
            // The password is read from the field again and encoded with CryptoUtil, the same way
            // the request was built; the email goes where LoadingUserHandler stores the username.
            this.activity.userPrefs.saveUser(CryptoUtil.encode(this.activity.passwordEdit.getText().toString().trim()), bean.getUk(), bean.getEmail(), bean.getUname(), bean.getMobphone(), bean.getZkzh(), bean.getPicture(), "1");
            new PushAliasTask(this.activity.context, bean.getEmail()).execute();
            if (this.activity.redirectClass == null) {
                this.activity.finish();
            } else {
                Intent intent = new Intent(this.activity.context, this.activity.redirectClass);
                // Copies every extra from the intent that opened the login screen onto the
                // redirect intent.
                intent.putExtras(this.activity.getIntent());
                this.activity.startActivity(intent);
                this.activity.finish();
            }
            KeyboardUtils.hideKeyboard(this.activity.context, this.activity.loginButton);
            return;
        }
        ToastUtil.show(this.activity.context, (String) msg.obj);
    }
}
