/*
 * Handles the reply to the feedback submission of InformationActivity. It first dismisses the
 * loading popup if one exists. A message with what equal to 1 shows the success toast and finishes
 * the activity; any other message shows msg.obj, cast to String, as the toast text.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

class InformationHandler extends Handler {

		final InformationActivity activity;

		InformationHandler(InformationActivity activity) {
			this.activity = activity;
		}

		@Override
		public void dispatchMessage(Message msg) {
			if (activity.loadingHelper != null) {
				activity.loadingHelper.dismiss();
			}
			if (msg.what == 1) {
				ToastUtil.showToast(activity.context, "提交成功");
				activity.finish();
			} else {
				ToastUtil.showToast(activity.context, (String) msg.obj);
			}
		}

	}
