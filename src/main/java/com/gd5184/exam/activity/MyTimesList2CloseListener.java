/*
 * Finishes the second plan list screen on click.
 */
package com.gd5184.exam.activity;

import android.view.View;

class MyTimesList2CloseListener implements View.OnClickListener { 

	final MyTimesList2Activity activity;
	MyTimesList2CloseListener(MyTimesList2Activity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
