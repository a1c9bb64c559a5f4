/*
 * Finishes SearchListActivity when its bound close view is clicked.
 */
package com.gd5184.exam.activity;

import android.view.View;

class SearchListCloseListener implements View.OnClickListener {

	final SearchListActivity owner;
	
	SearchListCloseListener(final SearchListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
	
}
