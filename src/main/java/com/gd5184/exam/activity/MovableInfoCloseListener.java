/*
 * Finishes the activity detail screen on click.
 */
package com.gd5184.exam.activity;

import android.view.View;

class MovableInfoCloseListener implements View.OnClickListener {
	final MovableInfoActivity activity;
	MovableInfoCloseListener(MovableInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
    	activity.finish();
	}
}
