/*
 * Handles the reply to a plan load for a flat list. Any loading helper is dismissed and the
 * refresh ended first; success replaces plans, and on the first load only it scrolls to the plan
 * of the current year and month. The line layout is shown only when at least one plan arrived.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.gd5184.exam.bean.TimesPlanBean;
import com.gd5184.exam.util.DateUtils;
import com.gd5184.exam.util.ToastUtil;

import java.util.List;

class MyTimesListDataHandler extends Handler {

	final MyTimesListActivity activity;
	
	MyTimesListDataHandler(MyTimesListActivity activity){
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
				List<TimesPlanBean> data = (List<TimesPlanBean>) msg.obj;
				
			
				
				activity.plans.clear();
				activity.plans.addAll(data);
				activity.adapter.notifyDataSetChanged();
				
				// on the first load, scroll to the current month
				if (activity.firstLoad == 1) {
    				for (int i = 0; i < activity.plans.size(); i++) {
    					if (DateUtils.getCurrentYearMonth().equals(activity.plans.get(i).getPlan_time_ym())) { 
    						// Each match moves the selection, so with several current-month plans
    						// the last one ends up selected; i assumes plans and the list rows
    						// share order.
    						activity.listView.setSelection(i);   
    						activity.adapter.notifyDataSetInvalidated();
    					}
    				}
    				// Cleared even when no plan matched, so later refreshes never scroll.
    				activity.firstLoad = 0;
    			}
				
				// Shown first and hidden again for an empty list; error replies and exceptions
				// hide it too.
				activity.lineLayout.setVisibility(View.VISIBLE);
				if (activity.plans.size() == 0) {
					ToastUtil.show(activity.context,"当前无数据");
					activity.lineLayout.setVisibility(View.GONE);
				}
			} catch(Exception e) {
				ToastUtil.show(activity.context,"网络异常！");
				activity.lineLayout.setVisibility(View.GONE);
			}
			
		} else {
			ToastUtil.show(activity.context,(String) msg.obj);  
			activity.lineLayout.setVisibility(View.GONE);  
		}
	}
	
	
}
