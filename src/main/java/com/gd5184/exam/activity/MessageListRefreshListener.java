package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.f;

class MessageListRefreshListener implements f.f_2<ListView> {
    final MessageListActivity activity;

    MessageListRefreshListener(MessageListActivity activity) {
        this.activity = activity;
    }

    public void a(f<ListView> refreshView) {
        ApiClient.fetchMessages(this.activity.userPrefs.getUserKey(), this.activity.messageType, this.activity.dataHandler);
    }

    public void b(f<ListView> refreshView) {
    }
}
