/*
 * Handles taps on push notifications carrying a custom action and chooses the screen from
 * ExamApplication.launchState. Only state 0 records the message. Both paths need
 * FLAG_ACTIVITY_NEW_TASK because the activity is started from the application context rather than
 * an activity.
 */
package com.gd5184.exam.application;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.gd5184.exam.activity.LoadingActivity;
import com.gd5184.exam.activity.MyMessageActivity;
import com.umeng.message.UmengNotificationClickHandler;

class NotificationClickHandler  extends UmengNotificationClickHandler {

	final ExamApplication application;
	
	NotificationClickHandler(ExamApplication application) {
		this.application =  application;
	}

	@Override
	public void dealWithCustomAction(Context context, com.umeng.message.entity.UMessage message) {
		Log.d("kkkkkkk", "推送通知状态"+"--------------------"+message.custom);
		// Launch state 0: go through the loading screen and keep the custom message for later
		if(ExamApplication.launchState == 0) {
			ExamApplication.pendingMessage = message.custom;
			Intent intent = new Intent(application.getApplicationContext(), LoadingActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			application.startActivity(intent);
		} else {
			Intent intent = new Intent(application.getApplicationContext(), MyMessageActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			application.startActivity(intent);
		}
	}
	
}
