/*
 * Opens ZkzSettingActivity directly when logged in. When the login state is "0", it opens
 * LoginActivity instead, with ZkzSettingActivity under "class".
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class SettingZkzListener implements View.OnClickListener {

	final SettingActivity owner;
	
	SettingZkzListener(final SettingActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.settings.getLoginState().equals("0")) {
			Intent intent = new Intent(owner.context, LoginActivity.class);
			// A new Bundle is used, so no extras from this screen are passed along.
			Bundle extras = new Bundle();
			extras.putSerializable("class", ZkzSettingActivity.class);
			intent.putExtras(extras);
			owner.startActivity(intent);
		} else {
			Intent intent = new Intent(owner.context, ZkzSettingActivity.class);
			owner.startActivity(intent);
		}
	}

}
