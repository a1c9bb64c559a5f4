/*
 * Finishes the activity list screen on click.
 */
package com.gd5184.exam.activity;

import android.view.View;

class MovableListCloseListener  implements View.OnClickListener {

	final MovableListActivity activity;
	
	MovableListCloseListener(MovableListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();   
	}
}
