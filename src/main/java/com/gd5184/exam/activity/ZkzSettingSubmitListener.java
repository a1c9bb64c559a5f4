/*
 * Validates the exam number and phone, then sends both with the session token and user id; the
 * reply goes to the activity's handler.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.PhoneUtil;
import com.gd5184.exam.util.ToastUtil;

class ZkzSettingSubmitListener implements View.OnClickListener {

	final ZkzSettingActivity owner;
	
	ZkzSettingSubmitListener(final ZkzSettingActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		String examNumber = owner.numberEdit.getText().toString().trim();
		String phone = owner.telEdit.getText().toString().trim();
		
		if (examNumber.equals("")) {
			ToastUtil.show(owner.context, "请填准考证号");
		} else if (phone.equals("")) {
			ToastUtil.show(owner.context, "请填准手机号");
		} else if (examNumber.length() != 12) {
			ToastUtil.show(owner.context, "请填准正确准考证号");
		}  else if (!PhoneUtil.isValidPhone(phone)) {
			ToastUtil.show(owner.context, "请填写正确的手机号！");
		}  else {
			owner.loadingHelper.show(v);
			ApiClient.updateUserInfo(owner.settings.getToken(), owner.settings.getUserId(), examNumber, phone, owner.handler);
		}
	}
	
}
