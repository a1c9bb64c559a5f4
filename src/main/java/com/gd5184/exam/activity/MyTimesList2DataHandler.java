/*
 * Handles the reply to a plan load for an expandable list. Any loading helper is dismissed and the
 * refresh ended first; success replaces plans, and on the first load only it expands every group
 * and selects the plan of the current year and month. The line layout is shown only when at least
 * one plan arrived.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.gd5184.exam.bean.TimesPlanBean;
import com.gd5184.exam.util.DateUtils;
import com.gd5184.exam.util.ToastUtil;

import java.util.List;

class MyTimesList2DataHandler extends Handler {

	final MyTimesList2Activity activity;
	
	MyTimesList2DataHandler(MyTimesList2Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		
		if (activity.loadingHelper != null) {
			activity.loadingHelper.dismiss();
		}
		activity.refreshExpandableListView.onRefreshComplete();
		if (msg.what == 1) {
			try {
				List<TimesPlanBean> data = (List<TimesPlanBean>) msg.obj;
				
			
				
				activity.plans.clear();
				activity.plans.addAll(data);
				activity.adapter.notifyDataSetChanged();
				
				// on the first load, expand all groups and jump to the current month
				if (activity.firstLoad == 1) {
					
    				// i is used as the group position, so plans order must match the
    				// adapter's groups. With several current-month plans, the last match wins.
    				for (int i = 0; i < activity.plans.size(); i++) {
    					if (DateUtils.getCurrentYearMonth().equals(activity.plans.get(i).getPlan_time_ym())) { 
    						activity.adapter.notifyDataSetInvalidated();
    						
    						for (int j = 0; j < activity.adapter.getGroupCount(); j++) {
    							activity.expandableListView.expandGroup(j);   
    						}
    						
    						// Group position i is taken as the index in plans, so plans order must
    						// match the adapter's groups; with several current-month plans the
    						// last match is selected.
    						activity.expandableListView.setSelectedChild(i, -1, true);
    						
    					}
    				}
    				// firstLoad is cleared even when no plan matched, so later refreshes neither
    				// expand groups nor move the selection.
    				activity.firstLoad = 0;
    			}
				
				
				// Shown first and hidden again for an empty list, so it stays visible only when
				// there is at least one plan.
				activity.lineLayout.setVisibility(View.VISIBLE);
				if (activity.plans.size() == 0) { 
					ToastUtil.show(activity.context,"当前无数据");
					activity.lineLayout.setVisibility(View.GONE);
				}
			} catch(Exception e) {
				// Any exception while applying the data, such as a failed cast, is shown as a
				// network error toast and hides the line layout.
				ToastUtil.show(activity.context,"网络异常！");
				activity.lineLayout.setVisibility(View.GONE);
			}
			
		} else {
			// Error replies carry their message text in msg.obj.
			ToastUtil.show(activity.context,(String) msg.obj);  
			activity.lineLayout.setVisibility(View.GONE);  
		}
	}
	
	
}
