/*
 * Closes the AboutActivity it was built with whenever the attached view is clicked.
 */
package com.gd5184.exam.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {

	final AboutActivity activity;

	FinishOnClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
