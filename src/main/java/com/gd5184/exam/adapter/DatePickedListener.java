/*
 * Receives the picker's selection and writes it into the dialog's date text as yyyy-MM-dd.
 */
package com.gd5184.exam.adapter;

import android.widget.TextView;

import com.gd5184.exam.dialog.DateTimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickedListener implements DateTimePicker.DateTimeSelectListener {
    final DatePickClickListener owner;
    private final TextView dateView;

    DatePickedListener(DatePickClickListener owner, TextView dateView) {
        this.owner = owner;
        this.dateView = dateView;
    }

    @Override
    public void onDateTimeSelected(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar=Calendar.getInstance();
        // The picker's month is 1-based and Calendar's is 0-based, so month 3 becomes index 2;
        // hour and minute are set but the date-only format drops them.
        calendar.set(year, month - 1, day,hour,minute);
        String time=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        dateView.setText(time);
    }
}
