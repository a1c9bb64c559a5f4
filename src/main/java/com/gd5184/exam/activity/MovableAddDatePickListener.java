/*
 * Turns the date and time chosen in the picker into the text shown in the activity's time label.
 */
package com.gd5184.exam.activity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.gd5184.exam.dialog.DatePicker;

class MovableAddDatePickListener implements DatePicker.DateSelectListener {
	final MovableAddDateClickListener owner ;
	MovableAddDatePickListener(MovableAddDateClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onDateSelected(  int year, int month, int day, int hour, int minute, int second ) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		// The picker's month is treated as one based while Calendar's is zero based, so a picked 3
		// is stored as 2, which is March.
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		// HH is a 24-hour clock, so hour 21 and minute 5 show as 21:05; the second argument is
		// never used.
		String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
		owner.activity.timeView.setText( dateStr );
	}
}
