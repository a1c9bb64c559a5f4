/*
 * Finishes the add-activity screen on click without setting any result.
 */
package com.gd5184.exam.activity;

import android.view.View;

class MovableAddCloseListener implements View.OnClickListener {
	final MovableAddActivity activity;
    MovableAddCloseListener(MovableAddActivity activity){
    	this.activity = activity;
    }
	@Override
	public void onClick(View v) {
		activity.finish();     
	}
}
