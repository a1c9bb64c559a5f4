/*
 * Handles the init response at start-up. On what == 1 it keeps the InitBean on the activity and
 * saves its status, tips, version code, file URL and exam-date fields to preferences. It then
 * either downloads base data through ApiClient.fetchData or, when the stored data is current,
 * hides progress and moves on. Failure shows a toast and a confirm dialog whose callback finishes
 * the activity.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.InitBean;
import com.gd5184.exam.util.ToastUtil;
import com.gd5184.exam.dialog.ConfirmDialog;

class LoadingInitHandler extends Handler {
    final LoadingActivity activity;

    LoadingInitHandler(LoadingActivity activity) {
        this.activity = activity;
    }

    public void dispatchMessage(Message msg) {
        if (msg.what == 1) {
            // Kept on the activity because the data handler reads getUpdates from it after the
            // download finishes.
            this.activity.initBean = (InitBean) msg.obj;
            this.activity.userPrefs.saveInitInfo(this.activity.initBean.getStatus(), this.activity.initBean.getTips(), this.activity.initBean.getVc(), this.activity.initBean.getFileUrl(), this.activity.initBean.getKaoshi_time(), this.activity.initBean.getKaoshi_days(), this.activity.initBean.getKaoshi_month());
            // Reload the base data when it was never stored or the server reports a newer version
            if (this.activity.userPrefs.getDataInitialized().equals("0") || !this.activity.userPrefs.getUpdates().equals(this.activity.initBean.getUpdates())) {
                // pageHelper is used here without the null check applied further down, so it must
                // exist when this branch runs.
                this.activity.pageHelper.show(this.activity.rootLayout);
                this.activity.pageHelper.setMessage("初始化数据，请稍后...");
                // The download reply goes to the activity's startHandler; returning here leaves
                // the screen waiting for that reply instead of moving on.
                ApiClient.fetchData(this.activity.startHandler);
                return;
            }
            if (this.activity.pageHelper != null) {
                this.activity.pageHelper.dismiss();
            }
            this.activity.startAfterDelay(1);
            return;
        }
        ToastUtil.show(this.activity.context, "服务器无响应，请稍后再打开程序");
        ConfirmDialog dialog = new ConfirmDialog(this.activity.context);
        dialog.showAt(this.activity.rootLayout);
        dialog.setNameText("服务器无响应，请稍后再打开程序");
        dialog.setCallback(new LoadingInitDialogListener(this));
    }
}
