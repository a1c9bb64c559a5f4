/*
 * Handles the signup reply: any loading helper is dismissed, success shows a toast and closes the
 * contact dialog, and failure shows msg.obj as toast text while the dialog stays open.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

class MovableInfoSignupHandler extends Handler {

	final MovableInfoActivity activity;
	
	MovableInfoSignupHandler(MovableInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if (activity.pageHelper != null) {
			activity.pageHelper.dismiss();
		}
		
		if (msg.what == 1) {
			// signup ok
			ToastUtil.show(activity.context,"报名成功");   
			activity.contactDialog.dismiss();
		}else {
			// failed
			ToastUtil.show(activity.context,(String) msg.obj);
		}
	}
	
	
}
