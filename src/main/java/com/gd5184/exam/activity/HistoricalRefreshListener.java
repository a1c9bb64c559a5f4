package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.f;

class HistoricalRefreshListener implements f.e<ListView> {
	final HistoricalListActivity activity;

	HistoricalRefreshListener(HistoricalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(f<ListView> refreshView) {
		// Token comes first here, unlike listPaymentOrders, which takes the user id first.
		ApiClient.fetchScore(activity.userSession.getToken(),
				activity.userSession.getUserId(), activity.dataHandler);
	}
}
