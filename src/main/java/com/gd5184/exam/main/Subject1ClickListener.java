/*
 * Opens the subject picker for slot 1 with request code 100, which onActivityResult maps back to
 * slot 1. The picker receives the other slots' getKsjd() values under "sjlist", in the order 2, 3,
 * 4.
 */
package com.gd5184.exam.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gd5184.exam.activity.SelectKmListActivity;

class Subject1ClickListener implements View.OnClickListener {
    
    final MainTwoFragment fragment;
    
    Subject1ClickListener(MainTwoFragment frag) {
        this.fragment = frag;
    }
 
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                SelectKmListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putIntArray("sjlist", new int[] { fragment.subject2.getKsjd(),
        		fragment.subject3.getKsjd(), fragment.subject4.getKsjd() });
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 100);
    }
}
