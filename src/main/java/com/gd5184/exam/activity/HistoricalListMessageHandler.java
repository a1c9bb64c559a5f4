/*
 * Handles replies for the score history list. It dismisses the loading indicator if one exists and
 * ends the pull-to-refresh, then refills the shown scores or shows the error text.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import com.gd5184.exam.bean.ScoreBean;
import com.gd5184.exam.util.ToastUtil;

class HistoricalListMessageHandler extends Handler {
	final HistoricalListActivity activity;

	HistoricalListMessageHandler(HistoricalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingHelper != null) {
			activity.loadingHelper.dismiss();
		}
		activity.refreshListView.onRefreshComplete();
		// Same contract as the examination list: what == 1 carries a List<ScoreBean>, and
		// anything else carries an error String.
		if (msg.what == 1) {
			@SuppressWarnings("unchecked")
			List<ScoreBean> scores;
			try {
				scores = (List<ScoreBean>) msg.obj;
				// The list is cleared and refilled in place, then the adapter is notified so the
				// list redraws.
				activity.scores.clear();
				activity.scores.addAll(scores);
				activity.adapter.notifyDataSetChanged();
				// An empty score list still replaces the old rows, then shows a no-data toast.
				if (activity.scores.size() == 0) {
					ToastUtil.show(activity.context, "当前无数据");
				}
			} catch (Exception ex) {

			}
		} else {
			ToastUtil.show(activity.context, (String) msg.obj);
		}
	}
}
