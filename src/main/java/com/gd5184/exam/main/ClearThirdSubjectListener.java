/*
 * Resets the third subject slot when its clear button is tapped: a new SubjectBean replaces the
 * choice, the code view is emptied and hidden, the name is emptied, and the button goes back to
 * the nav_jt image.
 */
package com.gd5184.exam.main;

import android.view.View;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.SubjectBean;

/**
 * 清除第三个选项
 */
class ClearThirdSubjectListener implements View.OnClickListener{
    final MainTwoFragment owner;

    ClearThirdSubjectListener(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.subject3 = new SubjectBean();
        owner.subjectCode3.setVisibility(View.GONE);
        owner.subjectCode3.setText("");
        owner.subjectName3.setText("");
        owner.clearButton3.setBackgroundResource(R.drawable.nav_jt);
    }
}
