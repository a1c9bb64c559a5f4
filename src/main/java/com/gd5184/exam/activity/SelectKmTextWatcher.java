package com.gd5184.exam.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SelectKmTextWatcher implements TextWatcher {

	final SelectKmListActivity owner;
	
	SelectKmTextWatcher(final SelectKmListActivity owner) {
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
		// Each edit starts a new task: SearchSubjectTask for non-empty text, DefaultSubjectTask to
		// reload when the field is emptied.
		if (s.length() != 0) {
			owner.clearImage.setVisibility(View.VISIBLE);
			owner.new SearchSubjectTask().execute();
		} else {
			owner.clearImage.setVisibility(View.INVISIBLE);
			owner.new DefaultSubjectTask().execute();
		}
	}

}
