package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.bean.OrderInfoBean;
import com.gd5184.exam.codec.PayHelper;

class OrderPayClickListener implements View.OnClickListener {
	private final OrderInfoBean order;
	final ExaminationInfoActivity.ExamInfoAdapter parent;

	OrderPayClickListener(ExaminationInfoActivity.ExamInfoAdapter parent, OrderInfoBean order) {
		this.parent = parent;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// Set first because the pay result and record handlers read orderInfo for the oid,
		// order time and money.
		parent.activity.orderInfo = order;
		PayHelper.pay(parent.activity, parent.orderHandler, parent.activity.orderInfo.getOid(),
				order.getMoney());
	}
}
