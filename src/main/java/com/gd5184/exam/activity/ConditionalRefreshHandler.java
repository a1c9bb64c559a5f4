/*
 * Handler that reloads the payment order list when it gets a message whose what is 1, showing the
 * loading indicator first; the activity's dataHandler receives the reply.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.application.ApiClient;

class ConditionalRefreshHandler extends Handler {
	final ExaminationInfoActivity.ExamInfoAdapter parent;

	ConditionalRefreshHandler(ExaminationInfoActivity.ExamInfoAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Any other what value is ignored, so no indicator is shown and no request is made.
		if (msg.what == 1) {
			parent.activity.loadingHelper
					.show(parent.activity.titleLeftLayout);
			ApiClient.listPaymentOrders(parent.activity.userSession.getUserId(),
					parent.activity.userSession.getToken(), parent.activity.dataHandler);
		}
	}
}
