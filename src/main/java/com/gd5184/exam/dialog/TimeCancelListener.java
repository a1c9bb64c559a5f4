/*
 * Cancel handler for TimeListPopup: if a listener is set, it reports result code 0 with two empty
 * strings; the popup is then closed in either case.
 */
package com.gd5184.exam.dialog;

import android.view.View;

class TimeCancelListener implements View.OnClickListener {

    final TimeListPopup owner;

    TimeCancelListener(TimeListPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener != null) {
            owner.listener.onResult(0, "","");
        }
        owner.dismiss();

    }
}
