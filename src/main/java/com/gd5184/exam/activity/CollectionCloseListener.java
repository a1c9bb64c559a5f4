/*
 * Finishes CollectionActivity when its bound close view is clicked.
 */
package com.gd5184.exam.activity;

import android.view.View;

class CollectionCloseListener implements View.OnClickListener {

	final CollectionActivity owner;
	
	CollectionCloseListener(final CollectionActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
