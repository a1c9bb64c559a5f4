/*
 * Click handler that closes the examination info screen by finishing its activity.
 */
package com.gd5184.exam.activity;

import android.view.View;

class ExaminationInfoBackListener implements View.OnClickListener {
	final ExaminationInfoActivity activity;

	ExaminationInfoBackListener(ExaminationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
