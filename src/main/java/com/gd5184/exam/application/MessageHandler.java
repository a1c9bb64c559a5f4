/*
 * Receives custom push messages and reposts each one to the application's main looper as a
 * MessageRunnable, so pendingMessage is always written on the main thread.
 */
package com.gd5184.exam.application;

import android.content.Context;
import android.os.Handler;

import com.umeng.message.UmengMessageHandler;

class MessageHandler extends UmengMessageHandler {
	
	final ExamApplication application;
	
	MessageHandler(ExamApplication application) {
		this.application = application;
	}

	@Override
	public void dealWithCustomMessage(Context context,
			com.umeng.message.entity.UMessage message) {
		Handler handler = new Handler(application.getMainLooper());
		handler.post(new MessageRunnable(this, message));
	}
	
}
