package com.gd5184.exam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.gd5184.exam.R;

/**
 * Centred sign-up dialog asking for name, phone and remark. Submit reports event 1 with the
 * trimmed texts and stays open (the caller dismisses it on success); cancel reports 0 and
 * closes it.
 */
public class AddContactDialog implements View.OnClickListener {

    public Context context;
    public View contentView;
    private Dialog dialog;
    private EditText nameEdit, phoneEdit, remarkEdit;
    private View okButton;
    AddContactCallback callback;

    public AddContactDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dlg_add_contact, null);
        nameEdit = (EditText) contentView.findViewById(R.id.dlg_name);
        phoneEdit = (EditText) contentView.findViewById(R.id.dlg_phone);
        remarkEdit = (EditText) contentView.findViewById(R.id.dlg_remark);
        okButton = contentView.findViewById(R.id.dlg_ok);
        okButton.setOnClickListener(this);
        contentView.findViewById(R.id.dlg_cancel).setOnClickListener(this);
        dialog = new Dialog(this.context, R.style.MyDialog2);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
    }

    /** The dialog is centred on the screen; the anchor is not used for placement. */
    public void showAt(View anchor) {
        dialog.show();
    }

    public void setCallback(AddContactCallback callback) {
        this.callback = callback;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String remark = remarkEdit.getText().toString().trim();
        if (v != okButton) {
            dismiss();
            if (callback != null) {
                callback.onSaved(0, name, phone, remark);
            }
        } else if (callback != null) {
            callback.onSaved(1, name, phone, remark);
        }
    }

    public interface AddContactCallback {
        /** event 1 for submit, 0 for cancel. */
        public void onSaved(int event, String name, String phone, String remark);
    }
}
