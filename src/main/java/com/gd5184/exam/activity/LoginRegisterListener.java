/*
 * Click listener that opens RegistrationActivity above LoginActivity without finishing it, so Back
 * from registration returns to the login form.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.view.View;

class LoginRegisterListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context, RegistrationActivity.class);
        this.activity.startActivity(intent);
    }
}
