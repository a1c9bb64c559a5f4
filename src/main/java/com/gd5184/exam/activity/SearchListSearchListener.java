/*
 * Runs a search on click. It shows the loader on the left title area, saves the trimmed text as
 * keyword, and sends the request with the grade. It then hides the keyboard for the clicked view.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.KeyboardUtils;

class SearchListSearchListener implements View.OnClickListener {

	final SearchListActivity owner;
	
	SearchListSearchListener(final SearchListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.loadingHelper.show(owner.titleLeftLayout);
		owner.keyword = owner.searchEdit.getText().toString().trim();
		ApiClient.search(owner.keyword, owner.grade, owner.handler);
		KeyboardUtils.hideKeyboard(owner.context, v);
	}
	
}
