/*
 * Opens the search list screen on every tap, with no login check, using the navigation fragment as
 * the launch context.
 */
package com.gd5184.exam.main;

import android.content.Intent;
import android.view.View;

import com.gd5184.exam.activity.SearchListActivity;

class SearchClickListener implements View.OnClickListener {
    
    final MainOneFragment fragment;
    
    SearchClickListener(MainOneFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                SearchListActivity.class);
        fragment.startActivity(intent);
    }
}
