/*
 * Uses ButtonDialog with the dlg_share layout and its dlg_text label. When no NewsBean is given,
 * the label shows a fixed text instead of a title.
 */
package com.gd5184.exam.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.NewsBean;

/**
 * Centred dialog offering to collect the shown article or activity; the news title is shown
 * when a NewsBean is given. Collect reports 1, cancel 0; both close it.
 */
public class ShareDialog extends ButtonDialog {

    ShareCallback callback;

    public ShareDialog(Context context, Activity activity, NewsBean news, boolean isFromList) {
        // true means a tap outside the dialog closes it, and because no button was pressed the
        // callback is not called.
        super(context, R.layout.dlg_share, true);
        TextView titleText = (TextView) contentView.findViewById(R.id.dlg_text);
        // A null news picks the fixed text; a NewsBean whose title is null leaves the label empty.
        titleText.setText(news == null ? "收藏此活动" : news.getTitle());
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    void onButton(boolean ok) {
        dismiss();
        if (callback != null) {
            callback.onSelected(ok ? 1 : 0);
        }
    }

    public interface ShareCallback {
        /** 1 to collect, 0 for cancel. */
        public void onSelected(int type);
    }
}
