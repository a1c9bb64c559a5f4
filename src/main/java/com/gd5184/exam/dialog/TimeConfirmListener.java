/*
 * Confirm handler for TimeListPopup: checks the chosen time text and the label input, and when
 * either is empty after trimming it shows a long toast and leaves the popup open. When both are
 * filled, it reports result code 1 with the trimmed strings and closes the popup.
 */
package com.gd5184.exam.dialog;

import android.view.View;
import android.widget.Toast;

class TimeConfirmListener implements View.OnClickListener {

    final TimeListPopup owner;

    TimeConfirmListener(TimeListPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        if(owner.listener != null) {
            String timeString = owner.timeText.getText().toString().trim();
            String labelText = owner.input.getText().toString().trim();
           if(timeString.equals("")){
               Toast.makeText(owner.context,"请选择日期",Toast.LENGTH_LONG).show();
            return;
           }

            if(labelText.equals("")){
                Toast.makeText(owner.context,"请填写标签内容",Toast.LENGTH_LONG).show();
                return;
            }
            owner.listener.onResult(1, owner.timeText.getText().toString().trim(), owner.input.getText().toString().trim());
            owner.dismiss();
        }


    }
}
