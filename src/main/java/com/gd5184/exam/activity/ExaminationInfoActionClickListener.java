package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.OrderInfoBean;

class ExaminationInfoActionClickListener implements View.OnClickListener {
	private final OrderInfoBean order;
	final ExaminationInfoActivity.ExamInfoAdapter parent;

	ExaminationInfoActionClickListener(ExaminationInfoActivity.ExamInfoAdapter parent, OrderInfoBean order) {
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// Sends the token, user id and this row's order id. The reply goes to refreshHandler.
		ApiClient.deleteOrder(parent.activity.userSession.getToken(),
				parent.activity.userSession.getUserId(), order.getOid(), parent.refreshHandler);
	}

}
