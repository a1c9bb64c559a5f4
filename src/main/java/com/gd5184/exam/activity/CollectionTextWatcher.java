/*
 * Runs a collection search on every change to the search field, and shows emptyImage only while
 * the field holds text.
 */
package com.gd5184.exam.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gd5184.exam.application.ApiClient;

class CollectionTextWatcher implements TextWatcher {

	final CollectionActivity owner;
	
	CollectionTextWatcher(final CollectionActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() != 0) {
			owner.emptyImage.setVisibility(View.VISIBLE);
			
			// The keyword is read again from searchEdit and trimmed. So text made only of spaces,
			// e.g. "  " with length 2, still sends a request with an empty keyword.
			ApiClient.fetchCollects(owner.userSession.getUserId(),
					owner.searchEdit.getText().toString().trim(),
					owner.dataHandler);
		} else {
			// Emptying the field sends no request and leaves the list as it was.
			owner.emptyImage.setVisibility(View.INVISIBLE);
		}
	}

}
