/*
 * Resets the fourth subject slot when its clear button is tapped: a new SubjectBean replaces the
 * choice, the code view is emptied and hidden, the name is emptied, and the button goes back to
 * the nav_jt image.
 */
package com.gd5184.exam.main;

import android.view.View;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.SubjectBean;

/**
 * 清除第四项
 */
class ClearFourthSubjectListener implements View.OnClickListener{
    final MainTwoFragment owner;

    ClearFourthSubjectListener(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.subject4 = new SubjectBean();
        owner.subjectCode4.setVisibility(View.GONE);
        owner.subjectCode4.setText("");
        owner.subjectName4.setText("");
        owner.clearButton4.setBackgroundResource(R.drawable.nav_jt);
    }
}
