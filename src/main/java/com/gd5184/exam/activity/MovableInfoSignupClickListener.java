/*
 * Shows the contact dialog at the clicked view and attaches MovableInfoSignupResultListener, which
 * sends the signup once contact details are saved.
 */
package com.gd5184.exam.activity;

import android.view.View;

class MovableInfoSignupClickListener implements View.OnClickListener {
	final MovableInfoActivity activity;
	MovableInfoSignupClickListener(MovableInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.contactDialog.showAt(v);
		activity.contactDialog.setCallback(new MovableInfoSignupResultListener( this ));
	}
}
