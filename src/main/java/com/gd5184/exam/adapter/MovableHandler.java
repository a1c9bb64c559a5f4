/*
 * Handles sign-up replies. It hides the loading popup, then on what == 1 toasts success and closes
 * the sign-up dialog. Otherwise it toasts msg.obj as the message text.
 */
package com.gd5184.exam.adapter;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

class MovableHandler extends Handler {
	final MovableListAdapter host;

	MovableHandler(MovableListAdapter host) {
		this.host = host;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if(host.loading != null){
			host.loading.dismiss();
		}
		if (msg.what == 1) {
			ToastUtil.show(host.context, "报名成功");
			host.signUpDialog.dismiss();
		} else {
			ToastUtil.show(host.context, (String) msg.obj);
		}
	}

}
