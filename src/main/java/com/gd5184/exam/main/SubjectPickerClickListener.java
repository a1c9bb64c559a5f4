/*
 * Opens SelectKmListActivity to choose a subject, passing the ksjd values of the subject slots as
 * the "sjlist" int array. The result comes back to the fragment's onActivityResult with request
 * code 400.
 */
package com.gd5184.exam.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gd5184.exam.activity.SelectKmListActivity;

/**
 * 监听科目选择点击
 */
class SubjectPickerClickListener implements View.OnClickListener{
    final MainTwoFragment owner;

    SubjectPickerClickListener(MainTwoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.getActivity(),SelectKmListActivity.class);
        Bundle data = new Bundle();
        // The array has length 3, so it holds subject1 to subject3 only, and the fourth slot's
        // ksjd is not sent.
        int[] sjlist = new int[3];
        sjlist[0] = owner.subject1.getKsjd();
        sjlist[1] = owner.subject2.getKsjd();
        sjlist[2] = owner.subject3.getKsjd();
        data.putIntArray("sjlist", sjlist);
        intent.putExtras(data);
        owner.startActivityForResult(intent, 400);
    }
}
