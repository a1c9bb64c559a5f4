/*
 * Handles replies for the payment order list. It dismisses the loading indicator if one exists and
 * ends the pull-to-refresh, then refills the shown orders on what 1 or shows the error text on any
 * other code.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import com.gd5184.exam.bean.OrderInfoBean;
import com.gd5184.exam.util.ToastUtil;

class ExaminationInfoMessageHandler extends Handler {
	final ExaminationInfoActivity activity;

	ExaminationInfoMessageHandler(ExaminationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Dismissing and ending the refresh happen before what is checked, so they run on both success
		// and error replies.
		if (activity.loadingHelper != null) {
			activity.loadingHelper.dismiss();
		}
		activity.refreshListView.onRefreshComplete();
		if (msg.what == 1) {
			@SuppressWarnings("unchecked")
			List<OrderInfoBean> orders;
			try {
				orders = (List<OrderInfoBean>) msg.obj;
				// The existing list is refilled in place rather than replaced, then the adapter is
				// told to redraw.
				activity.orders.clear();
				activity.orders.addAll(orders);
				activity.adapter.notifyDataSetChanged();
				// An empty reply still clears the old rows, then shows a no-data toast.
				if (activity.orders.size() == 0) {
					ToastUtil.show(activity.context, "当前无数据");
				}
			} catch (Exception ex) {

			}
		} else {
			ToastUtil.show(activity.context, (String) msg.obj);
		}
	}
}
