package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshBase;

class MovableListRefreshListener  implements PullToRefreshBase.OnRefreshListener2<ListView>{
	final MovableListActivity activity;
	
	MovableListRefreshListener(MovableListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(  PullToRefreshBase<ListView> refreshView) {
		// A pull down refetches the whole list for listType; a pull up does nothing.
		ApiClient.fetchActs(activity.listType, activity.listHandler);
		
	}
	
	@Override
	public void onPullUpToRefresh(  PullToRefreshBase<ListView> refreshView) {
		
	}
	
}
