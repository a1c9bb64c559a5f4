/*
 * Password change screen: onCreate builds the title bar, three password fields and a submit
 * button, then wires the close and submit listeners, each constructed with this activity.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;

/**
 * 密码设置
 * 
 */
public class PasswordSettingActivity extends BaseActivity {

	Context context;
	/**
	 * 顶部布局
	 */
	private LinearLayout titleLeftLayout;
	private TextView titleText;
	
	AppPrefs userSession;
	LoadingPopup loadingHelper;
	
	/**
	 * Package-private, so same-package classes such as the listeners given this activity can reach
	 * these three fields.
	 */
	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_setting);

		context = this;
		initViews();
		bindListeners();
	}
	
	/**
	 * Created when the activity object is constructed; nothing in this class sends a request
	 * through it.
	 */
	Handler handler = new PasswordSetMessageHandler(this);


	/**
	 * 初始化 views
	 */
	private void initViews() {
		// The popup and AppPrefs are built from context, so context must be set first, as onCreate
		// does.
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);
		userSession = new AppPrefs(context);

		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleText = (TextView) findViewById(R.id.tar_title);

		titleText.setText("密码设置");
		
		oldPasswordEdit = (EditText) findViewById(R.id.et_oldpassword);
		newPasswordEdit = (EditText) findViewById(R.id.et_newpassword);
		confirmPasswordEdit = (EditText) findViewById(R.id.et_newpassword2);
		
		submitButton = (Button) findViewById(R.id.btn_ok);
	}
	

	private void bindListeners() {
		// 叉关闭
		titleLeftLayout.setOnClickListener(new PasswordCloseListener(this));
		// 提交按钮
		submitButton.setOnClickListener(new PasswordSubmitListener(this));
	}


}
