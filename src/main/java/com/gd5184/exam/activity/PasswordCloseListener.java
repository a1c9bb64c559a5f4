/*
 * Finishes PasswordSettingActivity when its bound close view is clicked.
 */
package com.gd5184.exam.activity;

import android.view.View;

class PasswordCloseListener implements View.OnClickListener {

	final PasswordSettingActivity owner;
	
	PasswordCloseListener(final PasswordSettingActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
	
}
