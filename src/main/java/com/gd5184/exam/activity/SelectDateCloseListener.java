/*
 * Finishes SelectDateActivity when its bound close view is clicked.
 */
package com.gd5184.exam.activity;

import android.view.View;

class SelectDateCloseListener implements View.OnClickListener {

	final SelectDateActivity owner;
	
	SelectDateCloseListener(final SelectDateActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
	
}
