/*
 * Confirm handler for DateTimePicker: converts wheel indices to values and gives them, with the
 * show tag, to the listener if set, then closes the dialog. Year and month are offsets from
 * baseYear and baseMonth, and the day index gets one added.
 */
package com.gd5184.exam.dialog;

import android.view.View;

class DateTimeConfirmListener implements View.OnClickListener {
    final DateTimePicker owner;
    DateTimeConfirmListener(DateTimePicker owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onDateTimeSelected(
                    owner.yearWheel.getCurrentItem() + owner.baseYear,
                    owner.monthWheel.getCurrentItem() + owner.baseMonth,
                    owner.dayWheel.getCurrentItem() + 1,
                    owner.hourWheel.getCurrentItem(),
                    owner.minuteWheel.getCurrentItem(),
                    owner.resultTag);
        }
        owner.dismiss();
    }
}
