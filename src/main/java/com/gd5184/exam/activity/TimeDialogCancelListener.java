/*
 * Dismisses the dialog it was given when the bound cancel button is clicked.
 */
package com.gd5184.exam.activity;

import android.app.Dialog;
import android.view.View;

class TimeDialogCancelListener implements View.OnClickListener {
	
    final SelectDateClickListener owner;
    private final Dialog dialog;
	TimeDialogCancelListener(final SelectDateClickListener owner, final Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
    }
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
