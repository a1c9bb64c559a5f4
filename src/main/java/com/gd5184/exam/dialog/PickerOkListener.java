/*
 * Confirm handler for DatePicker: converts wheel indices to values and passes them, with the show
 * tag, to the listener if set, then closes the dialog. The year adds baseYear, month and day add
 * one, and hour and minute indices already equal their values.
 */
package com.gd5184.exam.dialog;

import android.view.View;

class PickerOkListener implements View.OnClickListener {

    final DatePicker pickerDialog;

    PickerOkListener(DatePicker dialog) {
        this.pickerDialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (pickerDialog.listener != null) {
            pickerDialog.listener.onDateSelected(
                    pickerDialog.yearWheel.getCurrentItem() + pickerDialog.baseYear,
                    pickerDialog.monthWheel.getCurrentItem() + 1,
                    pickerDialog.dayWheel.getCurrentItem() + 1,
                    pickerDialog.hourWheel.getCurrentItem(),
                    pickerDialog.minuteWheel.getCurrentItem(),
                    pickerDialog.resultTag);
        }
        pickerDialog.dismiss();
    }
}
