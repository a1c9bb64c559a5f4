/*
 * Finishes QueryKmListActivity when its bound close view is clicked.
 */
package com.gd5184.exam.activity;

import android.view.View;

class QueryKmCloseListener implements View.OnClickListener {

	final QueryKmListActivity owner;
	
	QueryKmCloseListener(final QueryKmListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
	
}
