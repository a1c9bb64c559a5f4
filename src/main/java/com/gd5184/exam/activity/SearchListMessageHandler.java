/*
 * Applies a search reply to SearchListActivity. It ends the loader and the pull indicator, then on
 * what 1 fills searchResults from the List in obj.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

import java.util.List;

class SearchListMessageHandler extends Handler {

	final SearchListActivity owner;
	
	SearchListMessageHandler(final SearchListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if (owner.loadingHelper != null) {
			owner.loadingHelper.dismiss();
		}
		
		owner.pullListView.onRefreshComplete();
		
		if (msg.what == 1) {
			List list;
			
			try {
				list = (List) msg.obj;
				owner.searchResults.clear();
				owner.searchResults.addAll(list);
				owner.adapter.notifyDataSetChanged();
				
				if (owner.searchResults.size() == 0) {
					ToastUtil.show(owner.context, "当前无数据");
				}
			} catch (Exception e) {
			}
		} else {
			// Unlike the other reply handlers, a failure here empties the results before the
			// toast, so earlier matches do not stay on screen.
			owner.searchResults.clear();
			owner.adapter.notifyDataSetChanged();
			
			ToastUtil.show(owner.context, (String) msg.obj);
		}
	}
}
