/*
 * Finishes RegistrationActivity when its bound close view is clicked, with no confirmation.
 */
package com.gd5184.exam.activity;

import android.view.View;

class RegistrationCloseListener implements View.OnClickListener {

	final RegistrationActivity owner;
	
	RegistrationCloseListener(final RegistrationActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
	
}
