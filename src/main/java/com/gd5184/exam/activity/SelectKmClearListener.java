/*
 * Empties the search field, which also notifies any TextWatcher attached to it.
 */
package com.gd5184.exam.activity;

import android.view.View;

class SelectKmClearListener implements View.OnClickListener {

	final SelectKmListActivity owner;
	
	SelectKmClearListener(final SelectKmListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.searchEdit.setText("");
	}
	
}
