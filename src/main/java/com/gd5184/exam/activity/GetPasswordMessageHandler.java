/*
 * Handles the reply to a password recovery request. It dismisses the loading indicator, then on
 * what 1 shows a success toast and closes the screen; otherwise it shows the error string.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

class GetPasswordMessageHandler extends Handler {
	final GetPasswordActivity activity;

	GetPasswordMessageHandler(GetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingHelper != null) {
			activity.loadingHelper.dismiss();
		}

		if (msg.what == 1) {
			ToastUtil.show(activity.context, "操作成功~请登录您的邮箱进行修改密码！");
			activity.finish();
		} else {
			ToastUtil.show(activity.context, (String) msg.obj);
		}
	}
}
