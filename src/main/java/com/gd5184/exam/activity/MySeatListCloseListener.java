/*
 * Finishes the seat list screen on click.
 */
package com.gd5184.exam.activity;

import android.view.View;

class MySeatListCloseListener implements View.OnClickListener {
	final MySeatListActivity activity;
	MySeatListCloseListener(MySeatListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
