package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.application.ApiClient;

class ExaminationInfoActionClickListener implements View.OnClickListener {
	final ExaminationInfoActivity.ExamInfoAdapter parent;

	ExaminationInfoActionClickListener(ExaminationInfoActivity.ExamInfoAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		// Sends only the token and user id, no order id. The reply goes to refreshHandler.
		ApiClient.deleteOrder(parent.activity.userSession.getToken(),
				parent.activity.userSession.getUserId(), parent.refreshHandler);
	}

}
