/*
 * Handles the reply to an exam ticket lookup and, when it succeeds, goes straight on to create an
 * order. A what of 1 carries a NameBean whose ticket number and holder name are stored on the
 * fragment, and any other what carries an error text shown as a toast. After a good lookup, the
 * same area, city and subject checks as the confirm button run before ApiClient.createOrder is
 * called, with its reply going to createOrderHandler.
 */
package com.gd5184.exam.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.NameBean;
import com.gd5184.exam.util.ToastUtil;

/**
 * 查询准考证后提交订单
 */
class ExamSubmitHandler extends Handler{
    final MainTwoFragment owner;

    ExamSubmitHandler(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The lookup dialog is closed first on every reply, so it does not stay up after a failure
        // or a failed check.
        if (owner.loadingDialog!=null) {
            owner.loadingDialog.dismiss();
        }
        if (msg.what == 1) {
            NameBean namebean = (NameBean) msg.obj;
            // SubmitClickListener compares lastZkz with the edit text to decide whether a tap
            // orders directly or looks the ticket up again.
            owner.lastZkz = namebean.getZkzh();
            owner.zkzNameText.setText(namebean.getUname());
            owner.zkzNameText.setVisibility(View.VISIBLE);
            if (owner.selectedArea==null || owner.selectedArea.getDqdm().equals("")) {
                ToastUtil.show(owner.getActivity(), "请选择城市");
                return;
            }
            if (owner.selectedCity==null || owner.selectedCity.getDqdm().equals("")) {
                ToastUtil.show(owner.getActivity(), "请选择行政区");
                return;
            }
            // A slot counts as unselected when its ksjd is 0, and only when all four are 0 is the
            // order refused.
            if (owner.subject1.getKsjd()==0 && owner.subject2.getKsjd()==0
                    && owner.subject3.getKsjd()==0 && owner.subject4.getKsjd()==0) {
                ToastUtil.show(owner.getActivity(), "最少报考一个科目");
                return;
            }
            // The same dialog is reused with an ordering message and stays showing while the order
            // request runs.
            owner.loadingDialog.setMessage("提交订单中...");
            owner.loadingDialog.show(owner.areaText);
            // Each value is joined with "" so that it is passed as a string.
            ApiClient.createOrder(owner.userKey, owner.session.getToken(),
                    owner.lastZkz+"", owner.selectedArea.getDqdm()+"",
                    owner.selectedCity.getDqdm()+"", owner.subject1.getKmdm()+"",
                    owner.subject2.getKmdm()+"", owner.subject3.getKmdm()+"",
                    owner.subject4.getKmdm()+"", owner.createOrderHandler);
        } else {
            owner.zkzNameText.setVisibility(View.GONE);
            ToastUtil.show(owner.getActivity(), (String) msg.obj);
        }
    }
}
