/*
 * Handles the reply to a message load: any loading helper is dismissed and the refresh ended, then
 * what == 1 hands the list in msg.obj to showMessages and any other code shows msg.obj as toast
 * text.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

import java.util.List;

class MyMessageDataHandler extends Handler {

	final MyMessageActivity activity;
	
	MyMessageDataHandler(MyMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingHelper != null) {
			activity.loadingHelper.dismiss();
		}
		activity.refreshScrollView.onRefreshComplete();
		
		if(msg.what == 1){
			try {
				List data = (List) msg.obj;
				
				activity.showMessages(data);
			}catch(Exception e) {
				
			}
			
		}else{
			ToastUtil.show(activity.context,(String) msg.obj);
		}
	}
}
