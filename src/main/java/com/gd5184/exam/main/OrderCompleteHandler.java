/*
 * Ends the order flow. After the loading dialog is closed, a failed reply shows its message as a
 * toast, while a successful one shows a success toast and opens ExaminationInfoActivity from the
 * fragment.
 */
package com.gd5184.exam.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.activity.ExaminationInfoActivity;
import com.gd5184.exam.util.ToastUtil;

/**
 * 订单提交完成后处理
 */
class OrderCompleteHandler extends Handler{
    final MainTwoFragment owner;

    OrderCompleteHandler(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The dialog is dismissed for every reply; only what 1 is a submitted order.
        if (owner.loadingDialog!=null) {
            owner.loadingDialog.dismiss();
        }
        if (msg.what != 1) {
            // obj is cast to String, so a failure reply must carry its message text there.
            ToastUtil.show(owner.getActivity(), (String) msg.obj);
            return;
        }
        ToastUtil.show(owner.getActivity(), "订单提交成功");
        Intent intent = new Intent(owner.getActivity(), ExaminationInfoActivity.class);
        owner.startActivity(intent);
    }
}
