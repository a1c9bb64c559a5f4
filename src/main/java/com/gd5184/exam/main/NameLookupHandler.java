/*
 * Shows the result of an exam ticket lookup without ordering anything. On what 1, the NameBean's
 * ticket number goes into lastZkz and the holder name is shown, and otherwise the name is hidden
 * and the message in obj is shown as a toast.
 */
package com.gd5184.exam.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.gd5184.exam.bean.NameBean;
import com.gd5184.exam.util.ToastUtil;

/**
 * 处理准考证查询结果
 */
class NameLookupHandler extends Handler{
    final MainTwoFragment owner;

    NameLookupHandler(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 1) {
            NameBean namebean = (NameBean) msg.obj;
            owner.lastZkz = namebean.getZkzh();
            owner.zkzNameText.setText(namebean.getUname());
            owner.zkzNameText.setVisibility(View.VISIBLE);
        } else {
            // A hidden name makes SubmitClickListener look the ticket up again on the next tap,
            // because it orders directly only while the name is visible.
            owner.zkzNameText.setVisibility(View.GONE);
            ToastUtil.show(owner.getActivity(), (String) msg.obj);
        }
    }
}
