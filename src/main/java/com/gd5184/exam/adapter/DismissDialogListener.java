/*
 * Closes host.owner.dialog when the view it is attached to is tapped.
 */
package com.gd5184.exam.adapter;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final AddPlanClickListener host;

	DismissDialogListener(AddPlanClickListener host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
			host.owner.dialog.dismiss();
	}

}
