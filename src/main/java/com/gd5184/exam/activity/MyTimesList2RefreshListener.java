package com.gd5184.exam.activity;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshBase;

class MyTimesList2RefreshListener  implements PullToRefreshBase.OnRefreshListener2 {

	final MyTimesList2Activity activity;
	MyTimesList2RefreshListener(MyTimesList2Activity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// A pull down reloads every plan for the stored user id; a pull up does nothing.
		ApiClient.fetchTimesPlans(activity.userSession.getUserId(), activity.handler); 
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		
	}
}
