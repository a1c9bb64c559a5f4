/*
 * Handles the registration reply. Success toasts a prompt to activate the account through the
 * mailbox and closes the screen; failure toasts the String in obj and keeps the form open.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

class RegistrationMessageHandler extends Handler {

	final RegistrationActivity owner;

	RegistrationMessageHandler(final RegistrationActivity owner) {
		this.owner = owner;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (owner.loadingHelper != null) {
			owner.loadingHelper.dismiss();
		}

		if (msg.what == 1) {
			ToastUtil.show(owner.context, "请登录你的邮箱进行激活");
			owner.finish();
		} else {
			ToastUtil.show(owner.context, (String) msg.obj);
		}
	}
}
