/*
 * Handles the confirm tap in one of two ways. If the edit text equals the last looked-up ticket
 * number and the holder name is showing, the earlier lookup is reused and, after the area, city
 * and subject checks, an order is created with its reply going to createOrderHandler. Otherwise a
 * non-empty ticket number is looked up with ApiClient.queryExamByName, and the reply goes to
 * zkzHandler.
 */
package com.gd5184.exam.main;

import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.ToastUtil;

/**
 * 确定
 */
class SubmitClickListener implements View.OnClickListener {
    final MainTwoFragment owner;

    SubmitClickListener(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        //根据准考证号提交订单
        if (owner.lastZkz.equals(owner.zkzEdit.getText().toString().trim())
                && owner.zkzNameText.getVisibility()!=View.GONE) {
            //如果没有选择报考城市
            if (owner.selectedArea==null || owner.selectedArea.getDqdm().equals("")) {
                ToastUtil.show(owner.getActivity(), "请选择城市");
                return;
            }
            // A city that is null, or whose dqdm is empty, counts as not chosen.
            if (owner.selectedCity==null || owner.selectedCity.getDqdm().equals("")) {
                ToastUtil.show(owner.getActivity(), "请选择行政区");
                return;
            }
            // For example, if all four slots have ksjd 0 the order is refused, but a single
            // nonzero slot lets it go ahead.
            if (owner.subject1.getKsjd()==0 && owner.subject2.getKsjd()==0
                    && owner.subject3.getKsjd()==0 && owner.subject4.getKsjd()==0) {
                ToastUtil.show(owner.getActivity(), "最少报考一个科目");
                return;
            }
            owner.loadingDialog.show(view);
            // lastZkz is sent rather than the edit text, and on this path the two are equal.
            ApiClient.createOrder(owner.userKey, owner.session.getToken(),
                    owner.lastZkz+"", owner.selectedArea.getDqdm()+"",
                    owner.selectedCity.getDqdm()+"", owner.subject1.getKmdm()+"",
                    owner.subject2.getKmdm()+"", owner.subject3.getKmdm()+"",
                    owner.subject4.getKmdm()+"", owner.createOrderHandler);
        } else {
            String zkzh = owner.zkzEdit.getText().toString().trim();
            // Blank input does nothing: no dialog is shown, no request is made and no toast
            // appears.
            if (!zkzh.equals("")) {
                owner.loadingDialog.setMessage("查询准考证");
                owner.loadingDialog.show(view);
                ApiClient.queryExamByName(zkzh, owner.userKey, owner.zkzHandler);
            }
        }
    }
}
