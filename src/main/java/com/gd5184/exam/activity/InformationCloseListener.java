/*
 * Click listener that finishes the InformationActivity passed to its constructor, closing that
 * screen on any click.
 */
package com.gd5184.exam.activity;

import android.view.View;

class InformationCloseListener implements View.OnClickListener {

	final InformationActivity activity;

	InformationCloseListener(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
