/*
 * Copies a subject's kmdm to the clipboard when its row button is pressed. If prefs report status
 * 1, a logged-in user has the code recorded in AppConstants and the search activity is finished;
 * otherwise LoginActivity opens. With any other status it only shows a toast.
 */
package com.gd5184.exam.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gd5184.exam.activity.LoginActivity;
import com.gd5184.exam.application.AppConstants;
import com.gd5184.exam.bean.SearchBean;
import com.gd5184.exam.util.ToastUtil;

class SearchClickListener implements View.OnClickListener {
    final SearchAdapter adapter;
    private final SearchBean bean;

    SearchClickListener(SearchAdapter adapter, SearchBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {

        try {
            // Class.forName checks that android.content.ClipboardManager exists; if it does not,
            // the older android.text.ClipboardManager performs the same copy.
            Class.forName("android.content.ClipboardManager");
            ClipboardManager clipboardManager = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(bean.getKmdm());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            android.text.ClipboardManager clipboardManager2 = (android.text.ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager2.setText(bean.getKmdm());
        }
        // The copy happens before this check, so the code is on the clipboard even when the screen
        // stays open.
        if(adapter.prefs.getStatus()==1){
            // getLoginState must not return null. With "1", the code is stored in AppConstants
            // and the screen closes; otherwise login opens.
            if(adapter.prefs.getLoginState().equals("1")){
                AppConstants.selectedIndex=1;
                AppConstants.userId=bean.getKmdm();
                adapter.activity.finish();
                ToastUtil.show(adapter.context,"已经复制该科目代码<"+bean.getKmdm()+">");
            }else{

                Intent intent=new Intent(adapter.context, LoginActivity.class);
                adapter.context.startActivity(intent);
            }
        }else{
            ToastUtil.show(adapter.context,"现不是报考时间");
        }

    }
}
