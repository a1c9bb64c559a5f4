package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.gd5184.exam.bean.TimesPlanBean;
import com.gd5184.exam.util.DateUtils;
import com.gd5184.exam.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class MyTimesListDataHandler extends Handler {

	final MyTimesListActivity activity;
	
	MyTimesListDataHandler(MyTimesListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		
		if (activity.pageHelper != null) {
			activity.pageHelper.dismiss();
		}
		activity.refreshView.f();
		if (msg.what == 1) {
			List<TimesPlanBean> data = new ArrayList<TimesPlanBean>();
			try {
				data = (List<TimesPlanBean>) msg.obj;
				
			
				
				activity.timesPlans.clear();
				activity.timesPlans.addAll(data);
				activity.adapter.notifyDataSetChanged();
				
				// on the first load, scroll to the current month
				if (activity.locateCurrent == 1) {
    				// With several plans in the current month, each match moves the selection, so
    				// the last one stays selected.
    				for (int i = 0; i < activity.timesPlans.size(); i++) {
    					if (activity.timesPlans.get(i).getPlan_time_ym().equals( DateUtils.getCurrentYearMonth())) { 
    						activity.listView.setSelection(i);   
    						activity.adapter.notifyDataSetInvalidated();
    					}
    				}
    				// Cleared after the first load so refreshes don't jump back to the current
    				// month.
    				activity.locateCurrent = 0;
    			}
				
				// Shown on each success, and hidden again when the list is empty or the fetch
				// fails.
				activity.contentLayout.setVisibility(View.VISIBLE);
				if (activity.timesPlans.size() == 0) {
					ToastUtil.show(activity.context,"当前无数据");
					activity.contentLayout.setVisibility(View.GONE);
				}
			} catch(Exception e) {
				
			}
			
		} else {
			ToastUtil.show(activity.context,(String) msg.obj);  
			activity.contentLayout.setVisibility(View.GONE);  
		}
	}
	
	
}
