package com.gd5184.exam.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SelectKmEditorActionListener implements TextView.OnEditorActionListener {

	final SelectKmListActivity owner;
	
	SelectKmEditorActionListener(final SelectKmListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the keyboard search action starts SearchSubjectTask; returning false keeps default
		// IME handling.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			owner.new SearchSubjectTask().execute();
		}
		
		return false;
	}

}
