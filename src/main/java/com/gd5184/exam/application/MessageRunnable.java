/*
 * Runs on the main thread, copies a push message's custom text into
 * ExamApplication.pendingMessage, overwriting any earlier value, and logs it.
 */
package com.gd5184.exam.application;

import android.util.Log;

class MessageRunnable implements Runnable {
	
	final MessageHandler handler;
	private final com.umeng.message.entity.UMessage message;
	
	MessageRunnable(MessageHandler handler, com.umeng.message.entity.UMessage message) {
		this.handler = handler;
		this.message = message;
	}
	
	@Override
	public void run() {
		ExamApplication.pendingMessage = message.custom;
		Log.d("kkkkkkk", " 消息类型"+"--------------------"+message.custom);
	}
}
