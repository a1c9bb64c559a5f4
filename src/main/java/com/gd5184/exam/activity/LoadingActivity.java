/*
 * Startup screen that shows a loading popup while it either logs the saved user back in or
 * requests initial data for the device, with each network reply going to a handler object that is
 * given this activity. initViews must run before initData, because initData uses the preferences,
 * popup and layout that initViews creates.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;

import com.gd5184.exam.R;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.application.ExamApplication;
import com.gd5184.exam.bean.InitBean;
import com.gd5184.exam.db.ExamDbHelper;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class LoadingActivity extends BaseActivity {

	Context context;
	ExamDbHelper dbHelper;
	LoadingPopup pageHelper;
	AppPrefs userPrefs;
	String deviceId, username, password;
	LinearLayout rootLayout;
	InitBean initBean;
	PushAgent pushAgent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_activity);
		context = this;
		MobclickAgent.updateOnlineConfig(context);
		initViews();
		initData();
		ExamApplication.launchState = 1;
		// A stored push value of 0 enables push delivery; any other value disables it.
		if (userPrefs.getPush() == 0) {
			pushAgent = PushAgent.getInstance(context);
			pushAgent.enable();
		} else {
			pushAgent = PushAgent.getInstance(context);
			pushAgent.disable();
		}
		
		PushAgent.getInstance(this).onAppStart();
	}

	private void initViews() {
		deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		userPrefs = new AppPrefs(context);
		dbHelper = new ExamDbHelper(context);
		pageHelper = new LoadingPopup(context);
		rootLayout = (LinearLayout) findViewById(R.id.ly);
	}

	private void initData() {
		pageHelper.show(rootLayout);
		pageHelper.setMessage("初始化数据，请稍后...");

		// Login state "1" sends an automatic login with the stored email and password; any other
		// value falls back to device-based initialisation keyed by the stored email and device id.
		if (userPrefs.getLoginState().equals("1")) {
			username = userPrefs.getEmail();
			password = userPrefs.getPassword();
			ApiClient.login(username, password, autoLoginHandler);
		} else {
			ApiClient.fetchInit(userPrefs.getEmail(), deviceId, deviceLoginHandler);
		}
	}

	private Handler autoLoginHandler = new LoadingUserHandler(this);

	Handler deviceLoginHandler = new LoadingInitHandler(this);

	Handler startHandler = new LoadingDataHandler(this);

	/**
	 * Posts on a new Handler bound to the calling thread's looper, so callers must be on a thread
	 * that has one, such as the main thread; the delay is in milliseconds.
	 */
	public void startAfterDelay(int delay) {
		new Handler().postDelayed(new LoadingToMainRunnable(this), delay);
	}

}
