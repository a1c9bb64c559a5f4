/*
 * Empties the search field and the shown results, then refreshes the adapter so the list is blank.
 */
package com.gd5184.exam.activity;

import android.view.View;

class QueryKmClearListener implements View.OnClickListener {

	final QueryKmListActivity owner;
	
	QueryKmClearListener(final QueryKmListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.searchEdit.setText("");
		owner.items.clear();
		owner.adapter.notifyDataSetChanged();
	}
	
}
