/*
 * Receives the result of loading activity types: any loading helper is dismissed first, then what
 * == 1 stores the list from msg.obj in movableTypes, and any other code shows msg.obj as toast
 * text.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.bean.MovableTypeBean;
import com.gd5184.exam.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class MovableAddDataHandler extends Handler {

	final MovableAddActivity activity;
	
	MovableAddDataHandler(MovableAddActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if (activity.pageHelper != null) {
			activity.pageHelper.dismiss();
		}
		
		if (msg.what == 1) {
			// data processed ok
			
			activity.movableTypes = new ArrayList<MovableTypeBean>();
			// movableTypes is set to an empty list first, so if the cast throws it stays empty and
			// the type click listener fetches the types again.
			try {
				activity.movableTypes = (List<MovableTypeBean>) msg.obj;
			}catch(Exception e) {
				
			}
			
		}else {
			// failed
			ToastUtil.show(activity.context,(String) msg.obj);
		}
	}
	
	
}
