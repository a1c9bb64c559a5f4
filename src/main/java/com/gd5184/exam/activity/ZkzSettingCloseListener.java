/*
 * Finishes ZkzSettingActivity when its bound close view is clicked.
 */
package com.gd5184.exam.activity;

import android.view.View;

class ZkzSettingCloseListener implements View.OnClickListener {

	final ZkzSettingActivity owner;
	
	ZkzSettingCloseListener(final ZkzSettingActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
	
}
