/*
 * Opens the subject query list screen on every tap, with no login check, using the navigation
 * fragment as the launch context.
 */
package com.gd5184.exam.main;

import android.content.Intent;
import android.view.View;

import com.gd5184.exam.activity.QueryKmListActivity;

class QueryKmClickListener implements View.OnClickListener {
    
    final MainOneFragment fragment;
    
    QueryKmClickListener(MainOneFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                QueryKmListActivity.class);
        fragment.startActivity(intent);
    }
}
