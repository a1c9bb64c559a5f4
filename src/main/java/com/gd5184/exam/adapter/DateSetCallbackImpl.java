/*
 * Writes the date chosen in the picker into the add-plan dialog's label as yyyy-MM-dd.
 */
package com.gd5184.exam.adapter;

import android.widget.TextView;

import com.gd5184.exam.dialog.DateTimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DateSetCallbackImpl implements DateTimePicker.DateTimeSelectListener {
	final DatePickerClickListener host;
	private final TextView dateView;
	DateSetCallbackImpl(DatePickerClickListener host, TextView dateView){
		this.host = host;
		this.dateView = dateView;
	}
	@Override
	public void onDateTimeSelected(int year, int month, int day, int hour, int minute,
			int second) {
		Calendar calendar = Calendar.getInstance();
		// The picker's month is 1-based and Calendar months start at 0, hence month - 1. Hour,
		// minute and second do not reach the label because the format keeps only the date.
		calendar.set(year, month - 1, day, hour, minute);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		dateView.setText(format.format(calendar.getTime()));
	}
}
