/*
 * Finishes the plan list screen on click.
 */
package com.gd5184.exam.activity;

import android.view.View;

class MyTimesListCloseListener implements View.OnClickListener { 

	final MyTimesListActivity activity;
	MyTimesListCloseListener(MyTimesListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
