/*
 * Finishes SettingActivity when its bound close view is clicked.
 */
package com.gd5184.exam.activity;

import android.view.View;

class SettingCloseListener implements View.OnClickListener {

	final SettingActivity owner;
	
	SettingCloseListener(final SettingActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
	
}
