/*
 * Confirm handler for the area picker: if a listener is set, it gets the area at the wheel's
 * current index, and the dialog is then closed.
 */
package com.gd5184.exam.dialog;

import android.view.View;

class AreaConfirmListener implements View.OnClickListener {
    final AreaPicker owner;

    AreaConfirmListener(AreaPicker owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onAreaSelected(owner.areas.get(owner.wheel.getCurrentItem()));
        }
        owner.dismiss();
    }
}
