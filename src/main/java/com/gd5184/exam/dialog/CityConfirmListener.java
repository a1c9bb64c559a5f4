/*
 * Confirm handler for the city picker: if a listener is set, it gets the city at the wheel's
 * current index, and the dialog is then closed.
 */
package com.gd5184.exam.dialog;

import android.view.View;

class CityConfirmListener implements View.OnClickListener {
    final CityPicker owner;

    CityConfirmListener(CityPicker owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onCitySelected(owner.cities.get(owner.wheel.getCurrentItem()));
        }
        owner.dismiss();
    }
}
