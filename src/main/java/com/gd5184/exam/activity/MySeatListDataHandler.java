/*
 * Handles the reply to a seat load: any loading helper is dismissed and the refresh ended, then
 * success replaces the shown seats and failure shows msg.obj as toast text.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

import java.util.List;

class MySeatListDataHandler extends Handler {

	final MySeatListActivity activity;
	
	MySeatListDataHandler(MySeatListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingHelper != null) {
			activity.loadingHelper.dismiss();
		}
		activity.refreshListView.onRefreshComplete();
		if (msg.what == 1) {
			
			try {
				List data = (List) msg.obj;
			
			 
				// Clearing before adding makes each reply replace the list; an empty reply leaves
				// no seats and shows a toast.
				activity.seats.clear();
				activity.seats.addAll(data);
				activity.adapter.notifyDataSetChanged();
				
				if (activity.seats.size() == 0) {
					ToastUtil.show(activity.context,"当前无数据");
				}
			}catch(Exception e) {
				
			}
			return;
		}
		
		ToastUtil.show(activity.context,(String) msg.obj);
	}
	
	
}
