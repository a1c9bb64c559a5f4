/*
 * Validates the registration form and, once every check passes, sends the email, password and
 * phone to the server. Replies go to the activity's handler.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.PhoneUtil;
import com.gd5184.exam.util.ToastUtil;

class RegistrationSubmitListener implements View.OnClickListener {

	final RegistrationActivity owner;
	
	RegistrationSubmitListener(final RegistrationActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		String email = owner.uidEdit.getText().toString().trim();
		String password = owner.password1Edit.getText().toString().trim();
		String confirmPassword = owner.password2Edit.getText().toString().trim();
		String phone = owner.phoneEdit.getText().toString().trim();

		// Checks stop at the first failure, in this order: email, password and confirmation
		// non-empty; the two passwords equal; the terms box ticked; then a valid phone per
		// PhoneUtil.
		if (email.equals("")) {
			ToastUtil.show(owner.context, "请填写登录邮箱");
		} else if (password.equals("")) {
			ToastUtil.show(owner.context, "请填写密码");
		} else if (confirmPassword.equals("")) {
			ToastUtil.show(owner.context, "请确认密码");
		} else if (!confirmPassword.equals(password)) {
			ToastUtil.show(owner.context, "两次密码输入不一样");
		} else if (owner.agreeCheckBox.isChecked() == false) {
			ToastUtil.show(owner.context, "请查看《云帆学苑服务条款》");
		} else if (!PhoneUtil.isValidPhone(phone)) {
			ToastUtil.show(owner.context, "请填写正确的手机号！");
		} else {
			owner.loadingHelper.show(v);
			// By this point confirmPassword equals password, so the value sent is the password the
			// user entered twice.
			ApiClient.register(email, confirmPassword, phone, owner.handler);
		}
	}
	
}
