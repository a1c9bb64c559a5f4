package com.gd5184.exam.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.NewsBean;

/**
 * Centred dialog offering to collect the shown article or activity; the news title is shown
 * when a NewsBean is given. Collect reports 1, cancel 0; both close it.
 */
public class ShareDialog implements View.OnClickListener {

    public Context context;
    public View contentView;
    private Dialog dialog;
    private View collectButton;
    ShareCallback callback;

    public ShareDialog(Context context, Activity activity, NewsBean news, boolean isFromList) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dlg_share, null);
        TextView titleText = (TextView) contentView.findViewById(R.id.dlg_text);
        titleText.setText(news == null ? "收藏此活动" : news.getTitle());
        collectButton = contentView.findViewById(R.id.dlg_ok);
        collectButton.setOnClickListener(this);
        contentView.findViewById(R.id.dlg_cancel).setOnClickListener(this);
        dialog = new Dialog(this.context, R.style.MyDialog2);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
    }

    /** The dialog is centred on the screen; the anchor is not used for placement. */
    public void showAt(View anchor) {
        dialog.show();
    }

    public void setCallback(ShareCallback callback) {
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
            callback.onSelected(v == collectButton ? 1 : 0);
        }
    }

    public interface ShareCallback {
        /** 1 to collect, 0 for cancel. */
        public void onSelected(int type);
    }
}
