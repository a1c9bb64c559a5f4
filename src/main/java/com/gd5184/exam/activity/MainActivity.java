/*
 * Home screen that combines a left sliding menu, a three-page ViewPager driven by a bottom
 * RadioGroup, and shortcut menu rows whose clicks go to listener classes that receive this
 * activity. onCreate builds the sliding menu first, then the views, then the pager and listeners,
 * then menu visibility, because each later step uses fields set by an earlier one. Login state "1"
 * from preferences controls the avatar, user name and logout row in both onCreate and onResume.
 * Static fields on ExamApplication and AppConstants carry requests from elsewhere: a pending
 * message opens the message screen, and a selected index of 1 jumps to the second page.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.adapter.PagerFragmentAdapter;
import com.gd5184.exam.application.AppConstants;
import com.gd5184.exam.application.ExamApplication;
import com.gd5184.exam.dialog.CameraPopup;
import com.gd5184.exam.dialog.ConfirmDialog;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.main.MainOneFragment;
import com.gd5184.exam.main.MainThreeFragment;
import com.gd5184.exam.main.MainTwoFragment;
import com.gd5184.exam.util.AppPrefs;
import com.gd5184.exam.util.ImageLoader;
import com.gd5184.exam.view.RoundImageView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.message.UmengRegistrar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements OnCheckedChangeListener {

	SlidingMenu slidingMenu;

	private SlidingMenu.CanvasTransformer slidingTransformer;
	
	private ImageButton leftButton, rightButton;

	private LinearLayout menu1Layout, menu2Layout, menu3Layout, menu4Layout, menu5Layout, menu6Layout;
	
	/*** 底部导航菜单 */
	RadioGroup bottomTabGroup;

	String avatarBase64;

	/*** viewpager */
	ViewPager viewPager;

	// 版本更新对话框
	ConfirmDialog updateDialog;

	// 版本号
	int versionCode;

	/** 当前登录用户信息 **/
	RoundImageView userImageView;

	TextView usernameView;

	LinearLayout menu7Layout;

	Context context;

	LoadingPopup pageHelper;

	/** 菜单数据 **/
	private List<Fragment> fragments;

	/** 相机拍摄，图库选择 **/
	CameraPopup photoPicker;

	AppPrefs userPrefs;
	
	Handler avatarPickHandler = new MainAvatarPickHandler(this);
	
	Handler avatarUploadHandler = new MainAvatarUploadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		// Adds this activity to the shared activity list only when no entry with its class name
		// exists, so recreating the screen does not add a second entry.
		if (!hasActivity(MainActivity.class.getName()))
			addActivity(this);
		initSlidingMenu();
		initViews();
		initPagerAndListeners();
		initMenuVisibility();

		// A non-empty pending message opens the message screen. A logged-out user (state "0") is
		// sent to login first, with the message screen passed as the "class" extra that
		// LoginActivity reads into redirectClass. The field is then cleared so the redirect
		// happens only once.
		if (!ExamApplication.pendingMessage.equals("")) {
			if (userPrefs.getLoginState().equals("0")) {
				Intent intent = new Intent(context, LoginActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("class", MyMessageActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				startActivity(new Intent(context, MyMessageActivity.class));
			}
			ExamApplication.pendingMessage = "";
		}
		// The push registration id is only logged here and is not stored.
		String registrationId = UmengRegistrar.getRegistrationId(context);//注册
		Log.d("kkkkkkk","-------------"+registrationId);
		
		// Schedules the update check for 1000 ms after creation, through the same delayed-post
		// helper the listeners can use.
		postDelayedUpdateCheck(1000);
	}

	private void initViews() {
		userPrefs = new AppPrefs(context);
		pageHelper = new LoadingPopup(context);
		pageHelper.setMaskVisible(true);

		// 底部导航菜单
		bottomTabGroup = (RadioGroup) findViewById(R.id.bottomRg);
		bottomTabGroup.setOnCheckedChangeListener(this);

		// 左右菜单
		leftButton = (ImageButton) findViewById(R.id.imgbtn_left);
		rightButton = (ImageButton) findViewById(R.id.imgbtn_right);

		viewPager = (ViewPager) findViewById(R.id.viewpager);

		fragments = new ArrayList<Fragment>();
		fragments.add(new MainOneFragment());
		fragments.add(new MainTwoFragment());
		fragments.add(new MainThreeFragment());

		// 用户
		userImageView = (RoundImageView) findViewById(R.id.user_image);
		usernameView = (TextView) findViewById(R.id.username);

		// 快捷功能菜单
		menu1Layout = (LinearLayout) findViewById(R.id.ly_menu_1);
		menu2Layout = (LinearLayout) findViewById(R.id.ly_menu_2);
		menu3Layout = (LinearLayout) findViewById(R.id.ly_menu_3);
		menu4Layout = (LinearLayout) findViewById(R.id.ly_menu_4);
		menu5Layout = (LinearLayout) findViewById(R.id.ly_menu_5);
		menu6Layout = (LinearLayout) findViewById(R.id.ly_menu_6);
		menu7Layout = (LinearLayout) findViewById(R.id.ly_menu_7);

		// 应用版本
		PackageManager manager = this.getPackageManager();
		try {
			// Flags 0 requests no extra package data; if the lookup fails, versionCode keeps its
			// default of 0.
			PackageInfo packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void initMenuVisibility() {
		if (userPrefs.getLoginState().equals("1")) {
			menu7Layout.setVisibility(View.VISIBLE);
		} else {
			menu7Layout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Every activity result is forwarded to the photo picker, and any exception it throws
			// is ignored so that result handling never ends the screen.
			photoPicker.onActivityResult(requestCode, resultCode, data);
		} catch (Exception err) {

		}
	}

	private void initPagerAndListeners() {
		// A limit of 2 pages on each side keeps all three fragments alive, so switching tabs does
		// not rebuild them.
		viewPager.setOffscreenPageLimit(2);
		// 加载主界面
		viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		// 左侧菜单点击
		leftButton.setOnClickListener(new MainToggleMenuListener(this));

		userImageView.setOnClickListener(new MainAvatarClickListener(this));
		menu1Layout.setOnClickListener(new MainCollectionClickListener(this));
		menu2Layout.setOnClickListener(new MainMessageClickListener(this));
		menu3Layout.setOnClickListener(new MainInformationClickListener(this));
		menu4Layout.setOnClickListener(new MainSettingClickListener(this));
		menu5Layout.setOnClickListener(new MainUpdateClickListener(this));
		menu6Layout.setOnClickListener(new MainAboutClickListener(this));
		menu7Layout.setOnClickListener(new MainLogoutClickListener(this));
	}

	/** 侧滑菜单 **/
	private void initSlidingMenu() {
		slidingTransformer = new MainMenuScaleTransformer(this);
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.LEFT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.menu_left);
		slidingMenu.setBehindCanvasTransformer(slidingTransformer);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_offset);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
	}

	final void toggleSlidingMenu() {
		slidingMenu.toggle();
	}

	/**
	 * Both delayed-post helpers post to a new Handler on the calling thread's looper; delay is in
	 * milliseconds.
	 */
	public void postDelayedCloseMenu(int delay) {
		new Handler().postDelayed(new MainCloseMenuRunnable(this), delay);
	}

	public void postDelayedUpdateCheck(int delay) {
		new Handler().postDelayed(new MainUpdateCheckRunnable(this), delay);
	}
	

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// 根据对应选中按钮让viewpager滚动到相应页
		switch (checkedId) {
		case R.id.main1:
			viewPager.setCurrentItem(0);
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
			break;
		case R.id.main2:
			viewPager.setCurrentItem(1);
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			break;
		case R.id.main3:
			viewPager.setCurrentItem(2);
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key calls exitApp and returns false, so the event is reported as not consumed;
		// every other key gets default handling.
		boolean retValue = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitApp();
			retValue = false;
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;
	}

	/**
	 * A new dialog is built on each call and anchored at the left title button; the download
	 * listener is attached after showAt.
	 */
	final void showUpdateDialog() {
		updateDialog = new ConfirmDialog(context);
		updateDialog.setNameText("当前有新版本更新，是否更新？");
		updateDialog.showAt(leftButton);
		updateDialog.setCallback(new MainUpdateDownloadListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (userPrefs.getLoginState().equals("1")) {
			ImageLoader.displayUncached("http://" + userPrefs.getPicture(), userImageView);
			usernameView.setText(userPrefs.getEmail());
			menu7Layout.setVisibility(View.VISIBLE);
		} else {
			userImageView.setImageResource(R.drawable.imagemanager_loading);
			usernameView.setText("未登录");
			menu7Layout.setVisibility(View.GONE);
		}

		// A selected index of 1 set elsewhere switches to the second page with edge-only menu
		// swipes, resets the index to 0 so it acts once, and broadcasts the search action.
		if (AppConstants.selectedIndex == 1) {
			viewPager.setCurrentItem(1);
			slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			AppConstants.selectedIndex = 0;
			Intent intent = new Intent();
			intent.setAction(AppConstants.searchAction);
			sendBroadcast(intent);
		}

	}

}
