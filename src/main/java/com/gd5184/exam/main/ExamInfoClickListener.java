/*
 * Routes a tap to the exam information screen, sending the user through the login screen first
 * when the shared session reports login state "0". The fragment supplies the launch context, the
 * session and startActivity.
 */
package com.gd5184.exam.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gd5184.exam.activity.ExaminationInfoActivity;
import com.gd5184.exam.activity.LoginActivity;

class ExamInfoClickListener implements View.OnClickListener {
 
    final MainOneFragment fragment;
 
    ExamInfoClickListener(MainOneFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onClick(View v) {
        // Only the exact string "0" counts as logged out; "1" or any other value opens the target
        // directly, and the login detour carries the target class under the key "class".
        if (fragment.session.getLoginState().equals("0")) {
            Intent intent = new Intent(fragment.getActivity(),
                    LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("class",
                    ExaminationInfoActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(),
                    ExaminationInfoActivity.class);
            fragment.startActivity(intent);
        }
    }
}
