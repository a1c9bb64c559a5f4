package com.gd5184.exam.activity;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.f;

class MyTimesList2RefreshListener  implements f.f_2 {

	final MyTimesList2Activity activity;
	MyTimesList2RefreshListener(MyTimesList2Activity activity){
		this.activity = activity;
	}
	@Override
	public void a(f refreshView) {
		// a reloads every plan for the stored user id; b does nothing.
		ApiClient.fetchTimesPlans(activity.userSession.getUserId(), activity.handler); 
	}
	
	@Override
	public void b(f refreshView) {
		
	}
}
