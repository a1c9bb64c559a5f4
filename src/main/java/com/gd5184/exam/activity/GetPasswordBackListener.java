/*
 * Click handler that leaves the password recovery screen by finishing its activity.
 */
package com.gd5184.exam.activity;

import android.view.View;

class GetPasswordBackListener implements View.OnClickListener {
	final GetPasswordActivity activity;

	GetPasswordBackListener(GetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
