/*
 * Applies a keyword query reply to QueryKmListActivity. It ends the loader and the refresh
 * indicator, then on what 1 swaps the list for the List in obj; otherwise it toasts obj.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

import java.util.List;

class QueryKmMessageHandler extends Handler {

	final QueryKmListActivity owner;
	
	QueryKmMessageHandler(final QueryKmListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if (owner.loadingHelper != null) {
			owner.loadingHelper.dismiss();
		}
		
		owner.refreshListView.onRefreshComplete();
		
		if (msg.what == 1) {
			List list;
			
			try {
				list = (List) msg.obj;
				owner.items.clear();
				owner.items.addAll(list);
				owner.adapter.notifyDataSetChanged();
				
				if (owner.items.size() == 0) {
					ToastUtil.show(owner.context, "当前无数据");
				}
			} catch (Exception e) {
			}
		} else {
			// Any reply other than 1 must carry a String in obj, because this cast sits outside
			// the try.
			ToastUtil.show(owner.context, (String) msg.obj);
		}
	}
}
