/*
 * Closes the add-plan dialog held by the adapter behind the given AddPlanClickListener2, sending
 * nothing.
 */
package com.gd5184.exam.adapter;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	final AddPlanClickListener2 host;
	CancelDialogListener(AddPlanClickListener2 host){
		this.host = host;
	}
	@Override
	public void onClick(View view) {
		host.host.addPlanDialog.dismiss();
	}
}
