/*
 * Dialog subclass whose static create builds a new instance in the CustomProgressDialog theme,
 * showing the loading_pop layout centred in its window.
 */
package com.gd5184.exam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;

import com.gd5184.exam.R;

public class ProgressDialogHelper extends Dialog {

    private static ProgressDialogHelper instance = null;
    private  static AnimationDrawable drawable = null;
    private Context context = null;

    public ProgressDialogHelper(Context context) {
        super(context);
        this.context = context;
    }

    public ProgressDialogHelper(Context context, int theme) {
        super(context, theme);
    }
    public static ProgressDialogHelper create(Context context){
        // Each call replaces the static instance, which therefore refers only to the most recently
        // created dialog.
        instance = new ProgressDialogHelper(context,R.style.CustomProgressDialog);
        instance.setContentView(R.layout.loading_pop);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

}
