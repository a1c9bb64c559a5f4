/*
 * Opens the subject picker for slot 2 with request code 200, which onActivityResult maps back to
 * slot 2. The picker receives the other slots' getKsjd() values under "sjlist", in the order 4, 1,
 * 3.
 */
package com.gd5184.exam.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gd5184.exam.activity.SelectKmListActivity;

class Subject2ClickListener implements View.OnClickListener {
    
    final MainTwoFragment fragment;
    
    Subject2ClickListener(MainTwoFragment frag) {
        this.fragment = frag;
    }
 
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                SelectKmListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putIntArray("sjlist", new int[] { fragment.subject4.getKsjd(),
        		fragment.subject1.getKsjd(), fragment.subject3.getKsjd() });
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 200);
    }
}
