/*
 * Click handler that opens ZkzSettingActivity from the historical list. The list activity is not
 * finished, so it stays on the back stack.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.view.View;

class HistoricalSettingsClickListener implements View.OnClickListener {
	final HistoricalListActivity activity;

	HistoricalSettingsClickListener(HistoricalListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,
				ZkzSettingActivity.class);
		activity.startActivity(intent);
	}
}
