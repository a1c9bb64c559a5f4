/*
 * Pull-to-refresh listener for the collection list. Pulling down requests the user's collects,
 * filtered by the search text, and the activity's dataHandler receives the reply.
 */
package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshBase;

class CollectionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final CollectionActivity activity;

	CollectionRefreshListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The search text is trimmed, so input of only spaces is sent as an empty filter.
		ApiClient.fetchCollects(activity.userSession.getUserId(), activity.searchEdit
				.getText().toString().trim(), activity.dataHandler);
	}

	/**
	 * Left empty: only onPullDownToRefresh starts a fetch.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}
}
