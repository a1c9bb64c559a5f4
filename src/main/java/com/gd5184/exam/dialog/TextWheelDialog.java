/*
 * Inflates selecttextdialog and fills its wheel with texts through ArrayWheelAdapter. The dialog
 * is shown in a full-width window pushed to the bottom of the screen, with the camera animation.
 * Both buttons share onClick: OK reads the wheel's current index and reports the text and the
 * value at that index, and then either button closes the dialog. texts and values are read as
 * parallel arrays, and texts alone decides how many rows the wheel has.
 */
package com.gd5184.exam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.util.ScreenUtils;
import com.gd5184.exam.view.wheelWidget.WheelView;
import com.gd5184.exam.view.wheelWidget.adapters.ArrayWheelAdapter;

/**
 * Bottom dialog with one wheel of texts; confirming reports the text at the wheel position with
 * the value at the same index in values.
 */
public class TextWheelDialog implements View.OnClickListener {

    public Context context;
    public View contentView;
    private Dialog dialog;
    private TextView cancelView, okView;
    WheelView wheel;
    private String[] texts;
    private String[] values;
    OnTextPickedListener listener;

    public TextWheelDialog(Context context, String[] texts, String[] values) {
        this.context = context;
        this.texts = texts;
        this.values = values;
        contentView = LayoutInflater.from(this.context)
                .inflate(R.layout.selecttextdialog, null);
        okView = (TextView) contentView.findViewById(R.id.tv_ok);
        cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        wheel = (WheelView) contentView.findViewById(R.id.wheel_text);
        dialog = new Dialog(this.context, R.style.cameraShowStyle);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.camera_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // Setting y to the full screen height pushes the window as far down as it can go, so it
        // rests on the bottom edge. For example, on a 1920-pixel-high screen lp.y is 1920.
        lp.y = ScreenUtils.getScreenHeight(this.context);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Hands the changed position and size back to the dialog so that its window uses them.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, texts));
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public void setPickedListener(OnTextPickedListener listener) {
        this.listener = listener;
    }

    /** tag is taken like the pickers' show(int) but not used. */
    public void show(int tag) {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The index is read at tap time, so OK reports the row under the wheel at that moment. The
        // index < texts.length test skips reporting when the position is past the array; with an
        // empty texts array, index 0 fails 0 < 0.
        int index = wheel.getCurrentItem();
        if (v == okView && listener != null && index < texts.length) {
            listener.onPicked(texts[index], values[index], index);
        }
        // This runs for both buttons and also when no listener is set, so any button tap closes
        // the dialog.
        dismiss();
    }

    /**
     * index is the wheel position, the same index used to read both texts and values.
     */
    public interface OnTextPickedListener {
        public void onPicked(String text, String value, int index);
    }
}
