/*
 * Opens a date picker on click and passes its selection to MovableAddDatePickListener, which
 * writes the formatted time into the activity's time label.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.dialog.DatePicker;

class MovableAddDateClickListener  implements View.OnClickListener {

	final MovableAddActivity activity;
	MovableAddDateClickListener(MovableAddActivity activity){
    	this.activity = activity;
    }
	 
	@Override
	public void onClick(View v) {
		DatePicker picker = new  DatePicker(  activity.context  );
    	picker.setListener( new MovableAddDatePickListener (this));
    	picker.show(1);
	}
}
