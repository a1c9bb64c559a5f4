/*
 * Builds on ButtonDialog's layout and button wiring, adding three text fields from the
 * dlg_add_contact layout. The trimmed texts go to the callback on every tap, so checking them is
 * left to the caller.
 */
package com.gd5184.exam.dialog;

import android.content.Context;
import android.widget.EditText;

import com.gd5184.exam.R;

/**
 * Centred sign-up dialog asking for name, phone and remark. Submit reports event 1 with the
 * trimmed texts and stays open (the caller dismisses it on success); cancel reports 0 and
 * closes it.
 */
public class AddContactDialog extends ButtonDialog {

    private EditText nameEdit, phoneEdit, remarkEdit;
    AddContactCallback callback;

    public AddContactDialog(Context context) {
        // false means a tap outside the dialog does not close it, so a stray touch does not throw
        // away typed text.
        super(context, R.layout.dlg_add_contact, false);
        nameEdit = (EditText) contentView.findViewById(R.id.dlg_name);
        phoneEdit = (EditText) contentView.findViewById(R.id.dlg_phone);
        remarkEdit = (EditText) contentView.findViewById(R.id.dlg_remark);
    }

    public void setCallback(AddContactCallback callback) {
        this.callback = callback;
    }

    @Override
    void onButton(boolean ok) {
        // Cancel closes the dialog first. The callback still runs afterwards, with event 0 and
        // whatever had been typed.
        if (!ok) {
            dismiss();
        }
        // Without a callback, a submit tap does nothing visible, because submit leaves the dialog
        // open.
        if (callback != null) {
            callback.onSaved(ok ? 1 : 0, nameEdit.getText().toString().trim(),
                    phoneEdit.getText().toString().trim(), remarkEdit.getText().toString().trim());
        }
    }

    public interface AddContactCallback {
        /** event 1 for submit, 0 for cancel. */
        public void onSaved(int event, String name, String phone, String remark);
    }
}
