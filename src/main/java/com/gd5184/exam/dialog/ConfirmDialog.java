/*
 * Adds a message TextView from the dlg_confirm layout to ButtonDialog. Every tap closes the dialog
 * before the callback runs, so the callback may open another dialog without this one still on
 * screen.
 */
package com.gd5184.exam.dialog;

import android.content.Context;
import android.widget.TextView;

import com.gd5184.exam.R;

/**
 * Centred dialog with a message and OK / cancel buttons; either button closes it and reports
 * 1 (OK) or 0 (cancel). The message may be set before or after showAt.
 */
public class ConfirmDialog extends ButtonDialog {

    private TextView nameText;
    ConfirmCallback callback;

    public ConfirmDialog(Context context) {
        // false means tapping outside the dialog does not close it.
        super(context, R.layout.dlg_confirm, false);
        nameText = (TextView) contentView.findViewById(R.id.dlg_text);
    }

    public void setNameText(String text) {
        nameText.setText(text);
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    void onButton(boolean ok) {
        dismiss();
        if (callback != null) {
            callback.onResult(ok ? 1 : 0);
        }
    }

    public interface ConfirmCallback {
        /** 1 for OK, 0 for cancel. */
        public void onResult(int result);
    }
}
