/*
 * Sends the order log for the current order with any message. The log holds the order id, user,
 * order time, current time in seconds, and the two status labels stored earlier by
 * PayResultHandler; deleteHandler receives the reply.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import java.util.Date;

import com.gd5184.exam.application.ApiClient;

class PayRecordHandler extends Handler {
	final ExaminationInfoActivity.ExamInfoAdapter parent;

	PayRecordHandler(ExaminationInfoActivity.ExamInfoAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The incoming message is not read, so any message starts this call.
		ApiClient.fetchOrderLog(parent.activity.userSession.getToken(),
				parent.activity.orderInfo.getOid() + "",
				parent.activity.userSession.getUserId(),
				parent.activity.orderInfo.getXdtime(), String
						.valueOf(new Date().getTime()).substring(0, 10),
				parent.labelA, parent.labelB,
				parent.activity.orderInfo.getMoney(), parent.deleteHandler);
	}
}
