/*
 * Handles the update reply. It toasts the String in obj either way, and on what 1 also saves the
 * number and phone fields locally.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

class ZkzSettingMessageHandler extends Handler {

	final ZkzSettingActivity owner;
	
	ZkzSettingMessageHandler(final ZkzSettingActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if (owner.loadingHelper != null) {
			owner.loadingHelper.dismiss();
		}
		
		if (msg.what == 1) {
			ToastUtil.show(owner.context, (String) msg.obj);
			// The values are read from the fields when the reply arrives, not carried over from
			// the submit.
			owner.settings.saveZkzInfo(owner.numberEdit.getText().toString().trim(), owner.telEdit.getText().toString().trim());
		} else {
			ToastUtil.show(owner.context, (String) msg.obj);
		}
	}
}
