package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.f;

class MovableListRefreshListener  implements f.f_2<ListView>{
	final MovableListActivity activity;
	
	MovableListRefreshListener(MovableListActivity activity){
		this.activity = activity;
	}
	@Override
	public void a(  f<ListView> refreshView) {
		// a refetches the whole list for listType; b does nothing.
		ApiClient.fetchActs(activity.listType, activity.listHandler);
		
	}
	
	@Override
	public void b(  f<ListView> refreshView) {
		
	}
	
}
