/*
 * Gets the list-load result for KmInfoListActivity on the main thread. It always dismisses the
 * loading indicator first. On what == 1 it replaces the activity's list with the delivered items
 * and refreshes the adapter; any other code shows msg.obj as an error toast.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.gd5184.exam.application.AppConstants;
import com.gd5184.exam.util.ToastUtil;

import java.util.List;

class KmInfoListHandler extends Handler {
    final KmInfoListActivity activity;

    KmInfoListHandler(KmInfoListActivity activity) {
        this.activity = activity;
    }

    /**
     * Overrides dispatchMessage itself, so the message never reaches a registered callback or
     * handleMessage.
     */
    public void dispatchMessage(Message msg) {
        if (this.activity.loadingHelper != null) {
            this.activity.loadingHelper.dismiss();
        }
        if (msg.what == 1) {
            List beanList;
            try {
                beanList = (List) msg.obj;
                // The contents are replaced in place instead of swapping in a new list object, and
                // then notifyDataSetChanged redraws the rows.
                this.activity.kmInfoList.clear();
                this.activity.kmInfoList.addAll(beanList);
                this.activity.adapter.notifyDataSetChanged();
                // An empty result gets a no-data toast; otherwise the footer shows
                // AppConstants.userKey rendered as HTML.
                if (this.activity.kmInfoList.size() == 0) {
                    ToastUtil.show(this.activity.context, "当前无数据");
                } else {
                    this.activity.footerText.setText(Html.fromHtml(AppConstants.userKey));
                }
            } catch (Exception e) {
            }
        } else {
            ToastUtil.show(this.activity.context, (String) msg.obj);
        }
    }
}
