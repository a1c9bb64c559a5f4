/*
 * Finishes the message screen on click.
 */
package com.gd5184.exam.activity;

import android.view.View;

class MyMessageCloseListener implements View.OnClickListener {
	final MyMessageActivity activity;
	MyMessageCloseListener(MyMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
