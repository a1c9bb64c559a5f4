/*
 * Handles the change-password reply. Both outcomes toast the String in obj, and success also
 * stores the new password locally and empties the three fields.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.CryptoUtil;
import com.gd5184.exam.util.ToastUtil;

class PasswordSetMessageHandler extends Handler {

	final PasswordSettingActivity owner;

	PasswordSetMessageHandler(final PasswordSettingActivity owner) {
		this.owner = owner;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (owner.loadingHelper != null) {
			owner.loadingHelper.dismiss();
		}

		if (msg.what == 1) {
			ToastUtil.show(owner.context, (String) msg.obj);
			
			// 更新本地密码
			owner.userSession.savePassword(CryptoUtil.encrypt(owner.newPasswordEdit.getText().toString().trim()));
			
			// The fields are cleared only after the new password has been read and saved above;
			// clearing them first would save an empty password.
			owner.oldPasswordEdit.setText("");
			owner.newPasswordEdit.setText("");
			owner.confirmPasswordEdit.setText("");
		} else {
			ToastUtil.show(owner.context, (String) msg.obj);
		}
	}
}
