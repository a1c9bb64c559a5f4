/*
 * Settings screen. onCreate builds the AppPrefs and the views, and attaches click helpers to the
 * back area, the push toggle, and the password and zkz entries. It then reads the stored push
 * state to choose the toggle image. logRegistrationIdAfterDelay schedules a SettingRegIdLogger to
 * run on the calling thread's looper after the given delay.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.util.AppPrefs;

public class SettingActivity extends BaseActivity{

	AppPrefs                  settings;
	Context                   context;
	private LinearLayout      titleLeftLayout;
	private TextView          titleView;
	private TextView          passwordView;
	private TextView          zkzView;
	ImageButton               pushButton;
	int                       pushState;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		context = this;
		// initViews creates settings, which the getPush call below reads, so it must run first.
		initViews();
		initListeners();
		pushState = settings.getPush();
		// A stored push value of 0 shows nav_btn_in; any other value shows nav_btn_off.
		if(pushState==0){
			pushButton.setImageResource(R.drawable.nav_btn_in);
		}else{
			pushButton.setImageResource(R.drawable.nav_btn_off);
		}
	}

	private void initViews() {
		settings = new AppPrefs(context);
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		passwordView = (TextView) findViewById(R.id.to_password);
		zkzView = (TextView) findViewById(R.id.to_zkz);
		titleView.setText("系统设置");
		pushButton = (ImageButton) findViewById(R.id.btn_message_pust);
	}

	private void initListeners() {
		titleLeftLayout.setOnClickListener(new SettingCloseListener(this));
		pushButton.setOnClickListener(new SettingPushToggleListener(this));
		passwordView.setOnClickListener(new SettingPasswordListener(this));
		zkzView.setOnClickListener(new SettingZkzListener(this));
	}
	/**
	 * new Handler() binds to the looper of the calling thread, so this must be called from a
	 * thread that has a Looper, such as the main thread, or the constructor throws. For example, a
	 * delay of 3000 runs the logger about three seconds later.
	 */
	public void logRegistrationIdAfterDelay(int milliseconds) {
		new Handler().postDelayed(new SettingRegIdLogger(this), milliseconds);
	}
}
