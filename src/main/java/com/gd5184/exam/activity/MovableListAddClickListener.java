/*
 * Starts the add-activity screen for a result with request code 200; that screen sets result code
 * 900 after a successful submit.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.view.View;

class MovableListAddClickListener implements View.OnClickListener {

	final MovableListActivity activity;
	
	MovableListAddClickListener(MovableListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context,MovableAddActivity.class);
		activity.startActivityForResult(intent,200);    
	}
	
}
