/*
 * Opens the subject picker for slot 3 with request code 300, which onActivityResult maps back to
 * slot 3. The picker receives the other slots' getKsjd() values under "sjlist", in the order 1, 2,
 * 4.
 */
package com.gd5184.exam.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gd5184.exam.activity.SelectKmListActivity;

class Subject3ClickListener implements View.OnClickListener {
    
    final MainTwoFragment fragment;
    
    Subject3ClickListener(MainTwoFragment frag) {
        this.fragment = frag;
    }
 
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                SelectKmListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putIntArray("sjlist", new int[] { fragment.subject1.getKsjd(),
        		fragment.subject2.getKsjd(), fragment.subject4.getKsjd() });
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 300);
    }
}
