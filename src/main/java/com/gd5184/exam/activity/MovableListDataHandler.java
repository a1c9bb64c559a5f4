/*
 * Handles the reply to an activity list load. Any loading helper is dismissed and the
 * pull-to-refresh is ended before the result is looked at, so a failure does not leave the list
 * stuck refreshing.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

import java.util.List;

class MovableListDataHandler extends Handler {
	
	final MovableListActivity activity;
	
	MovableListDataHandler(MovableListActivity activity){
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (activity.pageHelper != null) {
			activity.pageHelper.dismiss();
		}
        activity.refreshListView.onRefreshComplete();
        
        if (msg.what == 1) {
            // got data
            
            try {
            	List data = (List) msg.obj;

                 
            
            	// The old items are replaced, not appended, so each reply shows only the latest
            	// list; an empty reply clears the list and shows a toast.
            	activity.movables.clear();
            	activity.movables.addAll(data); 
            	activity.adapter.notifyDataSetChanged();
            	
            	if (activity.movables.size() == 0) {
    				ToastUtil.show(activity.context,"当前无数据");
    			}
            }catch(Exception e) {
            	
            }  
            return;
        }
        ToastUtil.show(activity.context,(String) msg.obj);
	}
	
	
}
