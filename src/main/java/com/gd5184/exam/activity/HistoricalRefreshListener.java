/*
 * Pull-to-refresh listener for the score history. Each pull requests scores with the session token
 * and user id, in that order, and the activity's dataHandler receives the reply.
 */
package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshBase;

class HistoricalRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final HistoricalListActivity activity;

	HistoricalRefreshListener(HistoricalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		ApiClient.fetchScore(activity.userSession.getToken(),
				activity.userSession.getUserId(), activity.dataHandler);
	}
}
