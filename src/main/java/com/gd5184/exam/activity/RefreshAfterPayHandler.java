/*
 * Handler that, for any message, shows the loading indicator over the title's left layout and
 * reloads the payment orders; the activity's dataHandler receives the reply.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.application.ApiClient;

class RefreshAfterPayHandler extends Handler {
	final ExaminationInfoActivity.ExamInfoAdapter parent;

	RefreshAfterPayHandler(ExaminationInfoActivity.ExamInfoAdapter parent) {
		this.parent = parent;
	}

	/**
	 * Unlike ConditionalRefreshHandler, what is not checked here.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		parent.activity.loadingHelper
				.show(parent.activity.titleLeftLayout);
		ApiClient.listPaymentOrders(parent.activity.userSession.getUserId(),
				parent.activity.userSession.getToken(), parent.activity.dataHandler);
	}
}
