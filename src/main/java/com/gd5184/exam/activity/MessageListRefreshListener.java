/*
 * Pull-to-refresh listener for the message list. Pulling down requests the messages again for the
 * stored user id and the activity's messageType, with the reply going to dataHandler. Pulling up
 * sends no request, so the list has no paging.
 */
package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshBase;

class MessageListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MessageListActivity activity;

    MessageListRefreshListener(MessageListActivity activity) {
        this.activity = activity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        ApiClient.fetchMessages(this.activity.userPrefs.getUserId(), this.activity.messageType, this.activity.dataHandler);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
