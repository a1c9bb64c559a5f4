/*
 * Handles the reply to the add request: any loading helper is dismissed, success finishes the
 * screen with result code 900 and an empty Intent, and failure shows msg.obj as toast text.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

class MovableAddSubmitHandler  extends Handler{

	final MovableAddActivity activity;
	
	MovableAddSubmitHandler(MovableAddActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if (activity.pageHelper != null) {
			activity.pageHelper.dismiss();
		}
		if (msg.what == 1) {
			// process success
			Intent data = new Intent();
			activity.setResult(900,data);
			activity.finish();  
			return;
		}
		// display error
		ToastUtil.show(activity.context,(String) msg.obj);
	}
	
	
}
