/*
 * Click listener that opens MessageListActivity with the extra "type" set to "1". The siblings
 * send "0", "2" and "3" instead.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.view.View;

class MyMessageXtClickListener implements View.OnClickListener {
	final MyMessageActivity activity;
	MyMessageXtClickListener(MyMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MessageListActivity.class);
		intent.putExtra("type", "1");
		activity.startActivity(intent);
	}
}
