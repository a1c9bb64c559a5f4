/*
 * Empties the search field and the stored keyword; the results already shown stay in place.
 */
package com.gd5184.exam.activity;

import android.view.View;

class SearchListClearListener implements View.OnClickListener {

	final SearchListActivity owner;
	
	SearchListClearListener(final SearchListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.searchEdit.setText("");
		owner.keyword = "";
	}
	
}
