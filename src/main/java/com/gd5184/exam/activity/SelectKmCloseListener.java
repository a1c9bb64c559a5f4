/*
 * Finishes SelectKmListActivity when its bound close view is clicked.
 */
package com.gd5184.exam.activity;

import android.view.View;

class SelectKmCloseListener implements View.OnClickListener {

	final SelectKmListActivity owner;
	
	SelectKmCloseListener(final SelectKmListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
	
}
