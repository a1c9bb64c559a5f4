package com.gd5184.exam.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.KeyboardUtils;
import com.gd5184.exam.util.ToastUtil;

class SubmitTagClickListener implements View.OnClickListener {
	final AddPlanClickListener host;
	private final EditText input;
	private final TextView dateView;
	SubmitTagClickListener(AddPlanClickListener host, EditText input, TextView dateView) {
		this.host = host;
		this.input = input;
		this.dateView = dateView;
	}
	@Override
	public void onClick(View view) {
		// Trimmed, so input of only spaces counts as empty and is rejected with a toast.
		String content = input.getText().toString().trim();
		if(content.equals("")){
			ToastUtil.show(host.owner.getContext(), "请添加标签...");
		}else{
			// The keyboard is hidden and the loader shown before the request; the reply goes to
			// the owner's handler, and the date text is sent as the second argument.
			KeyboardUtils.hideKeyboard(host.owner.context, view);
			host.owner.loader.show(view);
			ApiClient.addPlan(host.owner.prefs.getEmail(), dateView.getText().toString().trim(), content,host.owner.handler);
		}
			
	}
}
