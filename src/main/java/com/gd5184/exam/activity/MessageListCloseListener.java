/*
 * Click listener that finishes MessageListActivity, whichever view it is attached to.
 */
package com.gd5184.exam.activity;

import android.view.View;

class MessageListCloseListener implements View.OnClickListener {
    final MessageListActivity activity;

    MessageListCloseListener(MessageListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
