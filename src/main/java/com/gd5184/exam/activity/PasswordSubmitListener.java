/*
 * Checks the password change form and, when it passes, sends the change request with the old and
 * new passwords encrypted, using the session token and user id. The reply goes to the activity's
 * handler.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.CryptoUtil;
import com.gd5184.exam.util.ToastUtil;

class PasswordSubmitListener implements View.OnClickListener {

	final PasswordSettingActivity owner;
	
	PasswordSubmitListener(final PasswordSettingActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		String oldPassword = owner.oldPasswordEdit.getText().toString().trim();
		String newPassword = owner.newPasswordEdit.getText().toString().trim();
		String confirmPassword = owner.confirmPasswordEdit.getText().toString().trim();
		
		// Checks run in order and stop at the first failure. Old, new and confirm must each be
		// non-empty after trimming, and then confirm must equal new; e.g. new "abc" with confirm
		// "abd" shows only the mismatch toast.
		if (oldPassword.equals("")) {
			ToastUtil.show(owner.context, "请填写旧密码");
		} else if (newPassword.equals("")) {
			ToastUtil.show(owner.context, "请填写新密码");
		} else if (confirmPassword.equals("")) {
			ToastUtil.show(owner.context, "请确认新密码");
		} else if (!confirmPassword.equals(newPassword)) {
			ToastUtil.show(owner.context, "两次密码输入不一样");
		} else {
			owner.loadingHelper.show(v);
			ApiClient.changePassword(owner.userSession.getToken(), 
					owner.userSession.getUserId(), 
					CryptoUtil.encrypt(oldPassword), 
					CryptoUtil.encrypt(newPassword), 
					owner.handler);
		}
	}
	
}
