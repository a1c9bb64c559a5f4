/*
 * Handles replies to add-plan requests. It hides the loading popup, then on what == 1 toasts
 * success, sends a broadcast with AppConstants.addPlanAction, and closes the add-plan dialog.
 * Otherwise it toasts msg.obj as the message text.
 */
package com.gd5184.exam.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.application.AppConstants;
import com.gd5184.exam.util.ToastUtil;

class TimesPlanHandler extends Handler {
	final TimesPlanAdapter2 host;

	TimesPlanHandler(TimesPlanAdapter2 host) {
		this.host = host;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (host.loading != null) {
			host.loading.dismiss();
		}
		if (msg.what == 1) {
			ToastUtil.show(host.context, "添加成功");
			Intent intent = new Intent();
			intent.setAction(AppConstants.addPlanAction);
			// The broadcast goes out before the dialog is dismissed, so any receiver registered
			// for that action is notified of the successful add.
			host.context.sendBroadcast(intent);
			host.addPlanDialog.dismiss();
		} else {
			ToastUtil.show(host.context, (String) msg.obj);
		}
	}

}
