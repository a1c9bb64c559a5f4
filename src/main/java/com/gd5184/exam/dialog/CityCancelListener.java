/*
 * Click handler for the city picker's cancel view; it only closes the dialog and notifies no
 * listener.
 */
package com.gd5184.exam.dialog;

import android.view.View;

class CityCancelListener implements View.OnClickListener {
    final CityPicker owner;
    CityCancelListener(CityPicker owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
