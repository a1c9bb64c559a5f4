/*
 * Registration screen: onCreate builds the title bar, a user id field, two password fields, a
 * phone field, an agreement checkbox and a submit button, then wires the close and submit
 * listeners, each given this activity.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;

/**
 * 注册
 * 
 */
public class RegistrationActivity extends BaseActivity {

	Context context;
	/**
	 * 顶部布局
	 */
	private LinearLayout titleLeftLayout;
	private TextView titleText;
	
	AppPrefs userSession;
	LoadingPopup loadingHelper;
	
	/**
	 * Package-private, so same-package classes such as the submit listener given this activity can
	 * read these inputs and the checkbox.
	 */
	EditText uidEdit;
	EditText password1Edit;
	EditText password2Edit;
	EditText phoneEdit;
	
	CheckBox agreeCheckBox;
	
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);

		context = this;
		initViews();
		bindListeners();
	}
	
	/**
	 * Created when the activity object is constructed; this class itself sends nothing through it.
	 */
	Handler handler = new RegistrationMessageHandler(this);


	/**
	 * 初始化 views
	 */
	private void initViews() {
		// context must already be this, as onCreate sets it, because AppPrefs and LoadingPopup are
		// built from it.
		userSession = new AppPrefs(context);
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);

		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleText = (TextView) findViewById(R.id.tar_title);

		titleText.setText("注册");
		
		uidEdit = (EditText) findViewById(R.id.et_uid);
		password1Edit = (EditText) findViewById(R.id.et_password1);
		password2Edit = (EditText) findViewById(R.id.et_password2);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_1);
		
		submitButton = (Button) findViewById(R.id.btn_reg);
	}
	

	private void bindListeners() {
		// 叉关闭
		titleLeftLayout.setOnClickListener(new RegistrationCloseListener(this));
		// 提交按钮
		submitButton.setOnClickListener(new RegistrationSubmitListener(this));
	}


}
