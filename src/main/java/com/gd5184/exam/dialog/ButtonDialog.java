/*
 * Inflates the given layout, wires both buttons to this one listener and wraps the view in a
 * Dialog styled MyDialog2. onClick compares the tapped view with the stored OK button, so any
 * other clicked view counts as cancel. Subclasses only decide what to do with that boolean.
 */
package com.gd5184.exam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.gd5184.exam.R;

/**
 * A centred dialog from a layout with dlg_ok and dlg_cancel buttons; subclasses say what a tap
 * on either does.
 */
abstract class ButtonDialog implements View.OnClickListener {

    public Context context;
    public View contentView;
    private Dialog dialog;
    private View okButton;

    ButtonDialog(Context context, int layout, boolean cancelOnTouchOutside) {
        this.context = context;
        // Inflated with a null parent, so the layout's root parameters are dropped and the Dialog
        // sizes the view itself.
        contentView = LayoutInflater.from(this.context).inflate(layout, null);
        // Kept in a field because onClick tells OK from cancel by comparing against this exact
        // view.
        okButton = contentView.findViewById(R.id.dlg_ok);
        okButton.setOnClickListener(this);
        contentView.findViewById(R.id.dlg_cancel).setOnClickListener(this);
        dialog = new Dialog(this.context, R.style.MyDialog2);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /** The dialog is centred on the screen; the anchor is not used for placement. */
    public void showAt(View anchor) {
        dialog.show();
    }

    public void dismiss() {
        // Guarded, so a dismiss on a dialog that is hidden or already dismissed, for example a
        // subclass and its caller both closing it, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        onButton(v == okButton);
    }

    abstract void onButton(boolean ok);
}
