/*
 * Opens a dialog showing a button's tag text. Its cancel and OK buttons each get a listener that
 * dismisses it.
 */
package com.gd5184.exam.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gd5184.exam.R;

class SelectDateClickListener implements View.OnClickListener {

	final SelectDateActivity owner;
	/**
	 * Id of the button whose tag is read; it need not be the view that was clicked.
	 */
	private final int viewId;
	
	SelectDateClickListener(final SelectDateActivity owner, int id) {
		this.owner = owner;
		this.viewId = id;
	}
	
	@Override
	public void onClick(View v) {
		// The button is looked up by viewId on each click, and a button with no tag opens no
		// dialog.
		Button button = (Button) owner.findViewById(viewId);
		
		if (button.getTag() != null) {
			String text = button.getTag().toString();
			
			// A new dialog is built on every click, and each of its buttons gets a listener that
			// holds this dialog so it can dismiss it.
			final Dialog dialog = new Dialog(owner.context, R.style.MyDialog2); 
			dialog.setContentView(R.layout.dialog_timelist);
			Button cancelButton = (Button) dialog.findViewById(R.id.btn_no);
			Button okButton = (Button) dialog.findViewById(R.id.btn_ok);
			TextView textView = (TextView) dialog.findViewById(R.id.time_str);
			
			textView.setText(text);
			cancelButton.setOnClickListener(new TimeDialogCancelListener(this, dialog));
			okButton.setOnClickListener(new TimeDialogOkListener(this, dialog));
			dialog.show();
		}
	}

}
