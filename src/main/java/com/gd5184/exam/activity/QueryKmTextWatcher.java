/*
 * Queries by keyword on every text change and shows clearImage while the field holds text.
 */
package com.gd5184.exam.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gd5184.exam.application.ApiClient;

class QueryKmTextWatcher implements TextWatcher {

	final QueryKmListActivity owner;
	
	QueryKmTextWatcher(final QueryKmListActivity owner) {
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
			// No loader is shown here, so typing queries quietly, and the trimmed field text is
			// sent rather than s.
			ApiClient.queryKmByKeyword(owner.userSession.getToken(), owner.userSession.getUserId(), owner.searchEdit.getText().toString().trim(), owner.handler);
		} else {
			owner.clearImage.setVisibility(View.INVISIBLE);
			
			// An empty field clears the results locally instead of querying with an empty keyword.
			owner.items.clear();
			owner.adapter.notifyDataSetChanged();
		}
	}

}
