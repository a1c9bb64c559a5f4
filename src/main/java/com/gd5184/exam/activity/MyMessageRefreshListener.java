/*
 * Starts a new load of the stored user's messages when the scroll view is pulled, sending the
 * reply to the activity's handler; the view stays refreshing until that reply is handled.
 */
package com.gd5184.exam.activity;

import android.widget.ScrollView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshBase;

class MyMessageRefreshListener  implements PullToRefreshBase.OnRefreshListener<ScrollView>{

	final MyMessageActivity activity;
	
	MyMessageRefreshListener(MyMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Refetches all messages for the stored user id into handler.
		ApiClient.fetchMyMessages(activity.userSession.getUserId(), activity.handler);   
		
	}
	
}
