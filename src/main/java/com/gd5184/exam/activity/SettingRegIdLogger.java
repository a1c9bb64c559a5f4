/*
 * When run, writes the push registration id for the owner's context to the debug log.
 */
package com.gd5184.exam.activity;

import android.util.Log;

import com.umeng.message.UmengRegistrar;

class SettingRegIdLogger implements Runnable {

	final SettingActivity owner;
	
	SettingRegIdLogger(final SettingActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Log.d("kkkkkkk", "-------------" + UmengRegistrar.getRegistrationId(owner.context));
	}

}
