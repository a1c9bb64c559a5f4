/*
 * Centred loading popup whose show and dismiss are queued on a Handler rather than run at once.
 * show stores the anchor and posts LoadingShowTask, which waits until the anchor has a size.
 * dismiss posts LoadingDismissTask, which keeps retrying while a show is still pending. The anchor
 * field is the signal the two tasks share.
 */
package com.gd5184.exam.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gd5184.exam.R;

public class LoadingPopup {

    public View contentView;
    public Context context;
    public View anchor = null;
    public View maskView;
    private TextView messageText;
    PopupWindow popup;
    /**
     * Created with the constructing thread's Looper, so the popup must be built on a thread that
     * has one, normally the main thread.
     */
    Handler handler = new Handler();
    private static String loadingText = "加载中...";

    public LoadingPopup(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context)
                .inflate(R.layout.loading_pop, null);
        maskView = contentView.findViewById(R.id.view_transbg);
        messageText = (TextView) contentView.findViewById(R.id.tv_content);
        messageText.setText(loadingText);
        popup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        setup();
    }

    private void setup() {

    }




    public void show(View view ){
        anchor = view;
        handler.post(new LoadingShowTask(this));

    }




    public  void setMessage(String msg){
        messageText.setText(msg);
    }

    public void setMaskVisible(boolean visible){
        if(visible){
            maskView.setVisibility(View.VISIBLE);
        }else{
            maskView.setVisibility(View.GONE);
        }
    }

    public boolean isShowing(){
        return popup.isShowing();
    }

    public void dismiss(){
        handler.post(new LoadingDismissTask(this));
    }


}
