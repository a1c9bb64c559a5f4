/*
 * Click handler that closes the historical list screen by finishing its activity.
 */
package com.gd5184.exam.activity;

import android.view.View;

class HistoricalBackListener implements View.OnClickListener {
	final HistoricalListActivity activity;

	HistoricalBackListener(HistoricalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
