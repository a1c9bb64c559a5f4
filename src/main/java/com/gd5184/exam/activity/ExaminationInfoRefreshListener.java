/*
 * Pull-to-refresh listener for the examination info list. Each pull requests the user's payment
 * orders with the session's user id and token, and the activity's dataHandler receives the reply.
 */
package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshBase;

class ExaminationInfoRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	final ExaminationInfoActivity activity;

	ExaminationInfoRefreshListener(ExaminationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		ApiClient.listPaymentOrders(activity.userSession.getUserId(),
				activity.userSession.getToken(), activity.dataHandler);
	}
}
