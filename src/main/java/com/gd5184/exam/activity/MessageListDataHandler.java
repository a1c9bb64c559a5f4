/*
 * Receives message-list results. It dismisses the progress view and ends the pull-to-refresh
 * animation before anything else, so both stop even on failure. On what == 1 it replaces
 * messageItems in place and refreshes the adapter, showing a toast when the list is empty;
 * otherwise msg.obj is shown as an error.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

import java.util.List;

class MessageListDataHandler extends Handler {
    final MessageListActivity activity;

    MessageListDataHandler(MessageListActivity activity) {
        this.activity = activity;
    }

    /**
     * Overrides dispatchMessage, so the message never reaches handleMessage or a registered
     * callback.
     */
    public void dispatchMessage(Message msg) {
        if (this.activity.pageHelper != null) {
            this.activity.pageHelper.dismiss();
        }
        this.activity.refreshListView.onRefreshComplete();
        if (msg.what == 1) {
            try {
                List beanList = (List) msg.obj;
                this.activity.messageItems.clear();
                this.activity.messageItems.addAll(beanList);
                this.activity.messageAdapter.notifyDataSetChanged();
                if (this.activity.messageItems.size() == 0) {
                    ToastUtil.show(this.activity.context, "当前无数据");
                }
            } catch (Exception e) {
            }
        } else {
            ToastUtil.show(this.activity.context, (String) msg.obj);
        }
    }
}
