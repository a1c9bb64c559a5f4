/*
 * Handles the result message of adding a plan for TimesPlanAdapter. It first hides the adapter's
 * loading popup. On what 1 it shows success, broadcasts addPlanAction and closes the add dialog;
 * on any other value it shows msg.obj as the error text.
 */
package com.gd5184.exam.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.application.AppConstants;
import com.gd5184.exam.util.ToastUtil;

class PlanHandler extends Handler {
    final TimesPlanAdapter owner;

    PlanHandler(TimesPlanAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if(owner.loader!=null){
            owner.loader.dismiss();
        }
        if (msg.what == 1) {
            ToastUtil.show(owner.context, "添加成功");
            Intent intent=new Intent();
            intent.setAction(AppConstants.addPlanAction);
            owner.context.sendBroadcast(intent);
            owner.dialog.dismiss();
        } else {
            // msg.obj must be a String here, or the cast throws ClassCastException.
            ToastUtil.show(owner.context, (String) msg.obj);
        }
    }
}
