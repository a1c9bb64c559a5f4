/*
 * Cancel handler for DatePicker; it closes the dialog without reporting any date to the listener.
 */
package com.gd5184.exam.dialog;

import android.view.View;

class PickerCancelListener implements View.OnClickListener {
    final DatePicker pickerDialog;

    PickerCancelListener(DatePicker dialog) {
        this.pickerDialog = dialog;
    }
    @Override
    public void onClick(View v) {
        pickerDialog.dismiss();
    }
}
