package com.gd5184.exam.activity;

import android.widget.ScrollView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.f;

class MyMessageRefreshListener  implements f.e<ScrollView>{

	final MyMessageActivity activity;
	
	MyMessageRefreshListener(MyMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a(f<ScrollView> refreshView) {
		// Refetches all messages for the stored user id into handler.
		ApiClient.fetchMyMessages(activity.userSession.getUserId(), activity.handler);   
		
	}
	
}
