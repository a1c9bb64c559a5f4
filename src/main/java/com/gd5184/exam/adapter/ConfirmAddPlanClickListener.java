/*
 * Checks and submits the add-plan dialog. An empty or whitespace-only label shows a prompt toast
 * and nothing is sent. Otherwise it hides the keyboard, shows the loading popup, and passes the
 * email, date label text and label to ApiClient.addPlan. The reply goes to the adapter's handler,
 * which hides the popup.
 */
package com.gd5184.exam.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.KeyboardUtils;
import com.gd5184.exam.util.ToastUtil;

class ConfirmAddPlanClickListener implements View.OnClickListener {
	final AddPlanClickListener2 host;
	private final EditText input;
	private final TextView dateView;
	ConfirmAddPlanClickListener(AddPlanClickListener2 host, EditText input, TextView dateView){
		this.host = host;
		this.input = input;
		this.dateView = dateView;
	}
	@Override
	public void onClick(View view) {
		String content = input.getText().toString().trim();
		if (content.equals("")) {
			ToastUtil.show(host.host.context, "请添加标签...");
		} else {
			KeyboardUtils.hideKeyboard(host.host.context, view);
			host.host.loading.show(view);
			ApiClient.addPlan(host.host.prefs.getEmail(), dateView
					.getText().toString().trim(), content,
					host.host.handler);
		}
	}
}
