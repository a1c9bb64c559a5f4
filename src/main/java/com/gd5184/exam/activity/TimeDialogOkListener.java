/*
 * Dismisses the dialog passed in at construction when the bound OK button is clicked.
 */
package com.gd5184.exam.activity;

import android.app.Dialog;
import android.view.View;

class TimeDialogOkListener implements View.OnClickListener {
	
    final SelectDateClickListener owner;
    private final Dialog dialog;
	TimeDialogOkListener(final SelectDateClickListener owner, final Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
    }
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
