/*
 * Full-screen popup holding a time text and a label input with OK and cancel buttons, reporting
 * through ResultListener. TimeConfirmListener and TimeCancelListener read the package-private
 * timeText and input fields and the public listener, then call dismiss. Result code 1 carries the
 * trimmed time and label; code 0 comes with empty strings.
 */
package com.gd5184.exam.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gd5184.exam.R;

public class TimeListPopup {

    public View contentView;
    public Context context;
    public View anchor = null;
    /**
     * The confirm handler checks this text and keeps the popup open while it is empty.
     */
    TextView timeText;
    EditText input;
    private PopupWindow popup;
    private Button okButton,  cancelButton;
    public ResultListener listener;
    public void setListener(ResultListener listener){
        this.listener = listener;
    }

    public TimeListPopup(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context)
                .inflate(R.layout.dialog_timelist, null);
        okButton = (Button) contentView.findViewById(R.id.btn_ok);
        cancelButton = (Button) contentView.findViewById(R.id.btn_no);
        input = (EditText)contentView.findViewById(R.id.ed_info);
        timeText = (TextView)contentView.findViewById(R.id.time_str);
        popup = new PopupWindow(contentView, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        bindListeners();
    }

    private void bindListeners() {
        okButton.setOnClickListener(new TimeConfirmListener(this));
        cancelButton.setOnClickListener(new TimeCancelListener(this));
    }





    public void show(View view ){
        anchor = view;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Made focusable before showing so the input can take keyboard focus; dismiss turns focus
        // off again.
        popup.setFocusable(true);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing(){
        return popup.isShowing();
    }

    public void dismiss(){
        if (popup != null && popup.isShowing()) {
            popup.setFocusable(false);
            popup.dismiss();
            // anchor is cleared only if the popup was showing.
            anchor = null;
        }
    }

    public interface ResultListener{
        public void onResult(int resultCode, String timeText, String labelText);
    }
}
