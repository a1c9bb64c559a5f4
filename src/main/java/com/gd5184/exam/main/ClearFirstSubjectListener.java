/*
 * Resets the first subject slot when its clear button is tapped: a new SubjectBean replaces the
 * choice, the code view is emptied and hidden, the name is emptied, and the button goes back to
 * the nav_jt image.
 */
package com.gd5184.exam.main;

import android.view.View;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.SubjectBean;

/**
 * 清除第一个科目
 */
class ClearFirstSubjectListener implements View.OnClickListener{
    final MainTwoFragment owner;

    ClearFirstSubjectListener(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.subject1 = new SubjectBean();
        owner.subjectCode1.setVisibility(View.GONE);
        owner.subjectCode1.setText("");
        owner.subjectName1.setText("");
        owner.clearButton1.setBackgroundResource(R.drawable.nav_jt);
    }
}
