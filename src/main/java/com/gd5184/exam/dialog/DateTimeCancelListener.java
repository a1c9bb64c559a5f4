/*
 * Cancel handler for the date-time picker; it closes the dialog without calling the listener.
 */
package com.gd5184.exam.dialog;

import android.view.View;

class DateTimeCancelListener implements View.OnClickListener {
    final DateTimePicker owner;
    DateTimeCancelListener(DateTimePicker owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
