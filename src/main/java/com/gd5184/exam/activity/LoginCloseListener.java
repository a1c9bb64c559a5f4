/*
 * Click listener that finishes LoginActivity without logging in and without opening any redirect
 * target.
 */
package com.gd5184.exam.activity;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginCloseListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
