/*
 * Click listener that opens GetPasswordActivity above LoginActivity without finishing it, so
 * leaving the reset screen returns to the login form.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.view.View;

class LoginForgotPasswordListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginForgotPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, GetPasswordActivity.class);
        this.activity.startActivity(intent);
    }
}
