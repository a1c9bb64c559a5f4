/*
 * Click handler that empties the collection screen's search field by setting its text to an empty
 * string.
 */
package com.gd5184.exam.activity;

import android.view.View;

class CollectionClearListener implements View.OnClickListener {
	final CollectionActivity activity;

	CollectionClearListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
	}
}
