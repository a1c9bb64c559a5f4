/*
 * Submit handler for password recovery. It reads the trimmed email and rejects an empty one with a
 * toast; otherwise it shows loading on the clicked view and sends the request, with the reply
 * going to submitHandler.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.ToastUtil;

class GetPasswordSubmitListener implements View.OnClickListener {
	final GetPasswordActivity activity;

	GetPasswordSubmitListener(GetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String email = activity.emailEdit.getText().toString().trim();

		// Because of the trim, input of only spaces is rejected here too.
		if (email.equals("")) {
			ToastUtil.show(activity.context, "请输入登录所用邮箱");
		} else {
			activity.loadingHelper.show(v);
			ApiClient.findPassword(email, activity.submitHandler);
		}
	}
}
