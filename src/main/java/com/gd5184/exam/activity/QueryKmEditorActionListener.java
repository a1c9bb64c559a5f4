/*
 * Sends a keyword query when the keyboard's search action fires, with the loader anchored on the
 * text view; the reply goes to the activity's handler.
 */
package com.gd5184.exam.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gd5184.exam.application.ApiClient;

class QueryKmEditorActionListener implements TextView.OnEditorActionListener {

	final QueryKmListActivity owner;
	
	QueryKmEditorActionListener(final QueryKmListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			owner.loadingHelper.show(v);
			ApiClient.queryKmByKeyword(owner.userSession.getToken(), owner.userSession.getUserId(), owner.searchEdit.getText().toString().trim(), owner.handler);
		}
		
		// Returning false leaves the IME free to carry out its default handling after the query is
		// sent.
		return false;
	}

}
