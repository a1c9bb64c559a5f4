/*
 * Finishes the news detail screen on click.
 */
package com.gd5184.exam.activity;

import android.view.View;

class NewsInfoCloseListener implements View.OnClickListener {
	final NewsInfoActivity activity;
	NewsInfoCloseListener(NewsInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
    	activity.finish();
	}
}
