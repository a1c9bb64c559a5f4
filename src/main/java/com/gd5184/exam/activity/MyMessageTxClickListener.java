/*
 * Click listener that opens MessageListActivity with the extra "type" set to "3". The siblings
 * send "0", "1" and "2" instead.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.view.View;

class MyMessageTxClickListener implements View.OnClickListener {
	final MyMessageActivity activity;
	MyMessageTxClickListener(MyMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, MessageListActivity.class);
		intent.putExtra("type", "3");
		activity.startActivity(intent);
	}
}
