/*
 * Toggles push on each click, updating the button image, the stored pushState and PushAgent
 * together.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.R;
import com.umeng.message.PushAgent;

class SettingPushToggleListener implements View.OnClickListener {

	final SettingActivity owner;
	
	SettingPushToggleListener(final SettingActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		// 开启推送
		if (owner.pushState == 1) {
			// Here a pushState of 1 means push is off, so the click enables push and stores 0;
			// e.g. 1 becomes 0 and the button shows the on image.
			owner.pushButton.setImageResource(R.drawable.nav_btn_in);
			owner.pushState = 0;
			owner.settings.setPushState(owner.pushState);
			PushAgent.getInstance(owner.context).enable();
			// After push is enabled, the owner is asked to log the registration id after a delay
			// of 3000.
			owner.logRegistrationIdAfterDelay(3000);
		// 关闭推送
		} else {
			owner.pushButton.setImageResource(R.drawable.nav_btn_off);
			owner.pushState = 1;
			owner.settings.setPushState(owner.pushState);
			PushAgent.getInstance(owner.context).disable();
		}
	}

}
