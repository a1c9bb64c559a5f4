/*
 * Checks the feedback form of InformationActivity on click and, if every check passes, submits it
 * through ApiClient.addFeedback. It reads the trimmed name, phone and content fields and shows a
 * toast for the first problem found. Otherwise it shows the loading popup anchored on the clicked
 * view and passes the session email, the fields and activity.submitHandler, which receives the
 * reply.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.PhoneUtil;
import com.gd5184.exam.util.ToastUtil;

class InformationSubmitListener implements View.OnClickListener {

		final InformationActivity activity;

		InformationSubmitListener(InformationActivity activity) {
			this.activity = activity;
		}


		@Override
		public void onClick(final View v) {
			String name = activity.nameEdit.getText().toString().trim();
			String phone = activity.phoneEdit.getText().toString().trim();
			String content = activity.infoEdit.getText().toString().trim();
			// Trimming makes whitespace-only input count as empty. The checks run in order and
			// only the first failure is shown; for example, an empty name with a bad phone shows
			// just the name toast.
			if (name.equals("")) {
				ToastUtil.showToast(activity.context, "请填写姓名");
			} else if (phone.equals("")) {
				ToastUtil.showToast(activity.context, "请填写手机号码");
			} else if (content.equals("")) {
				ToastUtil.showToast(activity.context, "请填写反馈内容");
			} else if (!PhoneUtil.isValidPhone(phone)) {
				ToastUtil.showToast(activity.context, "请填写正确的手机号！");
			} else {
				// The popup is shown only when a request is really sent, so a failed check never
				// leaves it on screen.
				activity.loadingHelper.show(v);
				ApiClient.addFeedback(activity.userSession.getEmail(), name,
						phone, content, activity.submitHandler);
			}

		}

	}
