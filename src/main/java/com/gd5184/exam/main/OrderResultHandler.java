/*
 * Runs the second step of ordering. When an order has been created (what 1), the DdBean's order id
 * is sent with ApiClient.submitOrder together with the ticket, area, city and subject codes, and
 * the reply goes to orderSubmitHandler. On failure, the dialog closes and the error is shown as a
 * toast.
 */
package com.gd5184.exam.main;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.DdBean;
import com.gd5184.exam.util.ToastUtil;

/**
 * 订单生成后处理
 */
class OrderResultHandler extends Handler{
    final MainTwoFragment owner;

    OrderResultHandler(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 1) {
            DdBean orderBean = (DdBean) msg.obj;
            // The dialog is not closed on success, so it stays up until the submit reply arrives,
            // and the fragment's fields are read again now, so any change made during the request
            // is sent.
            ApiClient.submitOrder(owner.session.getToken(), orderBean.getOid(),
                    owner.lastZkz+"", owner.selectedArea.getDqdm()+"",
                    owner.selectedCity.getDqdm()+"", owner.subject1.getKmdm()+"",
                    owner.subject2.getKmdm()+"", owner.subject3.getKmdm()+"",
                    owner.subject4.getKmdm()+"", owner.orderSubmitHandler);
        } else {
            owner.loadingDialog.dismiss();
            ToastUtil.show(owner.getActivity(), (String) msg.obj);
        }
    }
}
