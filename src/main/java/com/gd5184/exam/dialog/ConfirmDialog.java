package com.gd5184.exam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gd5184.exam.R;

/**
 * Centred dialog with a message and OK / cancel buttons; either button closes it and reports
 * 1 (OK) or 0 (cancel). The message may be set before or after showAt.
 */
public class ConfirmDialog implements View.OnClickListener {

    public Context context;
    public View contentView;
    private Dialog dialog;
    private TextView nameText;
    private View okButton;
    ConfirmCallback callback;

    public ConfirmDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dlg_confirm, null);
        nameText = (TextView) contentView.findViewById(R.id.dlg_text);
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

    public void setNameText(String text) {
        nameText.setText(text);
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onResult(v == okButton ? 1 : 0);
        }
    }

    public interface ConfirmCallback {
        /** 1 for OK, 0 for cancel. */
        public void onResult(int result);
    }
}
