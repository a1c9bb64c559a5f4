package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshBase;

class MyTimesListRefreshListener  implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final MyTimesListActivity activity;
	MyTimesListRefreshListener(MyTimesListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull down reloads every plan for the stored user id into handler; a pull up does nothing.
		ApiClient.fetchTimesPlans(activity.userSession.getUserId(), activity.handler); 
		
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}
}
