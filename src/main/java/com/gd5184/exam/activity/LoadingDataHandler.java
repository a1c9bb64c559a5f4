/*
 * Handles the base-data download reply at start-up. On what == 1 it wipes the local database and
 * stores every area with its child cities and every subject. It then marks the data as initialized
 * and records the server's update stamp, so a later launch can skip the download, and moves on.
 * Any other code hides progress and shows a toast plus a confirm dialog whose callback closes the
 * activity.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.bean.DataBean;
import com.gd5184.exam.util.ToastUtil;
import com.gd5184.exam.dialog.ConfirmDialog;

class LoadingDataHandler extends Handler {
    final LoadingActivity activity;

    LoadingDataHandler(LoadingActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            DataBean bean = (DataBean) msg.obj;
            // clearAll runs first so that a reload replaces the earlier rows instead of
            // duplicating them.
            this.activity.dbHelper.clearAll();
            for (int i = 0; i < bean.getArea().size(); i++) {
                this.activity.dbHelper.insertArea(bean.getArea().get(i));
                for (int j = 0; j < bean.getArea().get(i).getChildren().size(); j++) {
                    // Each city is stored with its parent area's getDqdm value as the link back to
                    // that area.
                    this.activity.dbHelper.insertCity(bean.getArea().get(i).getChildren().get(j), bean.getArea().get(i).getDqdm());
                }
            }
            for (int i = 0; i < bean.getSubject().size(); i++) {
                this.activity.dbHelper.insertSubject(bean.getSubject().get(i));
            }
            // Any value other than "0" makes LoadingInitHandler's first reload condition false on
            // the next launch.
            this.activity.userPrefs.setDataInitialized("1");
            // Reads initBean, which LoadingInitHandler set before this download began; the next
            // init response is compared against this saved stamp.
            this.activity.userPrefs.saveUpdates(this.activity.initBean.getUpdates());
            if (this.activity.pageHelper != null) {
                this.activity.pageHelper.dismiss();
            }
            this.activity.startAfterDelay(1);
            return;
        }
        if (this.activity.pageHelper != null) {
            this.activity.pageHelper.dismiss();
        }
        ToastUtil.show(this.activity.context, "服务器无响应，请稍后再打开程序");
        ConfirmDialog dialog = new ConfirmDialog(this.activity.context);
        dialog.showAt(this.activity.rootLayout);
        dialog.setNameText("服务器无响应，请稍后再打开程序");
        dialog.setCallback(new LoadingDataDialogListener(this));
    }
}
