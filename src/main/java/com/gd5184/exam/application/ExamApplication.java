package com.gd5184.exam.application;

import android.app.Application;

import com.a.a.a.b.a.h;
import com.a.a.b.a.g;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

public class ExamApplication extends Application {
	private PushAgent pushAgent;
	public static int launchState = 0;
	public static String pendingMessage = "";
	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader();
		pushAgent = PushAgent.getInstance(this);
		
		registerPushHandlers();
	}
	
	public void initImageLoader() {
		d_2.a().a(e_2.a(getApplicationContext()));
		
	}
	
	public void buildImageLoaderConfig() {
		e_2 config = new e_2.a_2(getApplicationContext()).b(3).a()
				.b(new com.a.a.a.a.b.c()).a(g.LIFO).a(new h())
				.b().d(10).c(100).c();
		d_2.a().a(config);
	}
	
	private void registerPushHandlers() {
		UmengNotificationClickHandler notificationClickHandler = 
				new NotificationClickHandler(this);
		pushAgent.setNotificationClickHandler(notificationClickHandler);
		
		UmengMessageHandler messageHandler =
				new MessageHandler(this);
		pushAgent.setMessageHandler(messageHandler);
	}
}
