/*
 * Asks for logout confirmation with a ConfirmDialog anchored at the clicked view and stores it in
 * the activity's updateDialog field; MainLogoutConfirmListener does the actual logout.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.dialog.ConfirmDialog;

class MainLogoutClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainLogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.updateDialog = new ConfirmDialog(this.activity.context);
        this.activity.updateDialog.setNameText("确定注销用户？");
        this.activity.updateDialog.showAt(v);
        this.activity.updateDialog.setCallback(new MainLogoutConfirmListener(this));
    }
}
