/*
 * Click handler for the area picker's cancel view; it only closes the dialog and reports nothing.
 */
package com.gd5184.exam.dialog;

import android.view.View;

class AreaCancelListener implements View.OnClickListener {
    final AreaPicker owner;
    AreaCancelListener(AreaPicker owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
