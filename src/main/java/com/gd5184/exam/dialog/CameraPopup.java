package com.gd5184.exam.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.gd5184.exam.R;
import com.gd5184.exam.util.PhotoPicker;

/**
 * Full-screen popup with photo, camera and cancel buttons; picked images come back through the
 * callback set on the PhotoPicker helper.
 */
public class CameraPopup {

    public View contentView;
    public Context context;
    public View anchor = null;
    PhotoPicker helper;

    private PopupWindow popup;
    private Button photoButton,  cameraButton, cancelButton;

    public static String tag = "";
    public static Handler handler;

    public CameraPopup(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context)
                .inflate(R.layout.dialog_camera, null);
        photoButton = (Button) contentView.findViewById(R.id.btn_photo);
        cameraButton = (Button) contentView.findViewById(R.id.btn_camera);
        cancelButton = (Button) contentView.findViewById(R.id.btn_no);
        helper = new PhotoPicker(context);
        // Fills the whole screen in both directions rather than wrapping its content.
        popup = new PopupWindow(contentView, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        bindListeners();

    }



    private void bindListeners() {
        cancelButton.setOnClickListener(new PhotoCancelListener(this));
        photoButton.setOnClickListener(new PhotoGalleryListener(this));
        cameraButton.setOnClickListener(new PhotoCameraListener(this));
        helper.setCallback(new PhotoReadyListener(this));
    }

    /**
     * The hosting activity has to forward its onActivityResult here; the arguments reach the
     * helper unchanged.
     */
    public void  onActivityResult(int requestCode, int resultCode, Intent data){
        helper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * tag and handler are static fields, so every CameraPopup shares them and the latest show()
     * call overwrites them.
     */
    public void show(View view, String tag, Handler handler){
        this.tag = tag;
        this.handler = handler;
        anchor = view;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // setOutsideTouchable needs a background drawable set for taps outside the popup to
        // dismiss it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing(){
        return popup.isShowing();
    }

    /**
     * Does nothing when not showing; clearing anchor drops the reference to the view once closed.
     */
    public void dismiss(){
        if (popup != null && popup.isShowing()) {
            popup.setFocusable(false);
           popup.dismiss();
            anchor = null;
        }
    }
}
