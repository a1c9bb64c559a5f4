/*
 * Click listener that finishes the KmInfoListActivity it was built with, whatever view was
 * clicked.
 */
package com.gd5184.exam.activity;

import android.view.View;

class KmInfoListFinishListener implements View.OnClickListener {
    final KmInfoListActivity activity;

    KmInfoListFinishListener(KmInfoListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
