/*
 * Checks the login form and starts the request. The trimmed user name and password must both be
 * non-empty. Only then does the progress view appear at the clicked button and ApiClient.login run
 * with the CryptoUtil-encoded password; the reply arrives at the activity's handler.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.CryptoUtil;
import com.gd5184.exam.util.ToastUtil;

class LoginSubmitListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String uid = this.activity.uidEdit.getText().toString().trim();
        String password = this.activity.passwordEdit.getText().toString().trim();
        // Checked in order, so when both fields are blank only the user-name prompt appears.
        if (uid.equals("")) {
            ToastUtil.show(this.activity.context, "请填写用户名");
        } else if (password.equals("")) {
            ToastUtil.show(this.activity.context, "请填写密码");
        } else {
            this.activity.pageHelper.show(v);
            this.activity.pageHelper.setMessage("登录中...");
            ApiClient.login(uid, CryptoUtil.encode(password), this.activity.handler);
        }
    }
}
