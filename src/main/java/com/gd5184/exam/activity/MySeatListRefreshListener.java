/*
 * Starts a new seat load when the list is pulled, passing the stored token and user id and sending
 * the reply to the activity's handler.
 */
package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshBase;

class MySeatListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final MySeatListActivity activity;
	
	MySeatListRefreshListener(MySeatListActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		ApiClient.fetchSeat(activity.userSession.getToken(), activity.userSession.getUserId(), activity.handler);
	}
	
}
