/*
 * Searches on each text change using the trimmed field text and the grade, and shows clearImage
 * while the field holds text.
 */
package com.gd5184.exam.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gd5184.exam.application.ApiClient;

class SearchListTextWatcher implements TextWatcher {

	final SearchListActivity owner;
	
	SearchListTextWatcher(final SearchListActivity owner) {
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
			owner.clearImage.setVisibility(View.VISIBLE);
			// No loader is shown and keyword is not updated here; only the field text is sent.
			ApiClient.search(owner.searchEdit.getText().toString().trim(), owner.grade, owner.handler);
		} else {
			// Empty text only hides clearImage; earlier results stay listed.
			owner.clearImage.setVisibility(View.INVISIBLE);
		}
	}

}
