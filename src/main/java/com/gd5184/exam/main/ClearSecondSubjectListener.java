/*
 * Resets the second subject slot when its clear button is tapped: a new SubjectBean replaces the
 * choice, the code view is emptied and hidden, the name is emptied, and the button goes back to
 * the nav_jt image.
 */
package com.gd5184.exam.main;

import android.view.View;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.SubjectBean;

/**
 * 清除第二个科目
 */
class ClearSecondSubjectListener implements View.OnClickListener{
    final MainTwoFragment owner;

    ClearSecondSubjectListener(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.subject2 = new SubjectBean();
        owner.subjectCode2.setVisibility(View.GONE);
        owner.subjectCode2.setText("");
        owner.subjectName2.setText("");
        owner.clearButton2.setBackgroundResource(R.drawable.nav_jt);
    }
}
