package com.gd5184.exam.application;

import android.util.Log;

import java.util.Map;

class MessageRunnable implements Runnable {
	
	final MessageHandler handler;
	private final com.umeng.message.a.a_2 message;
	
	MessageRunnable(MessageHandler handler, com.umeng.message.a.a_2 message) {
		this.handler = handler;
		this.message = message;
	}
	
	@Override
	public void run() {
		ExamApplication.pendingMessage = message.r;
		Map<String, String> extra = message.y;
		Log.d("kkkkkkk", " 消息类型"+"--------------------"+message.r);
	}
}
