/*
 * Login form screen that reads an optional target activity class from the launching intent and
 * wires the title bar, forgot-password link and login button to listener classes that each receive
 * this activity. Login replies are routed to LoginResultHandler through handler, and all of these
 * share the fields declared here.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;

public class LoginActivity extends BaseActivity {
	LoadingPopup pageHelper;
	Context context;
	Class<?> redirectClass = null;
	AppPrefs userPrefs;
	/**
	 * Created with the activity itself, so the result handler can reach the edit fields and
	 * redirectClass.
	 */
	Handler handler = new LoginResultHandler(this);
	private TextView titleView;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	private TextView rightButton;
	private TextView forgetPasswordView;
	EditText uidEdit, passwordEdit;
	Button loginButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		context = this;
		// An absent "class" extra leaves redirectClass null, and any exception while reading or
		// casting it is swallowed, which also leaves it null.
		try {
			redirectClass = (Class<?>) getIntent().getSerializableExtra("class");
		} catch (Exception err) {

		}
		initViews();
		initListeners();
	}

	private void initViews() {
		userPrefs = new AppPrefs(context);
		pageHelper = new LoadingPopup(context);
		pageHelper.setMaskVisible(true);

		leftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		rightLayout = (LinearLayout) findViewById(R.id.title_ll_right);
		forgetPasswordView = (TextView) findViewById(R.id.forget_password);

		titleView = (TextView) findViewById(R.id.tar_title);
		// The right title slot is made visible and relabelled so it serves as the register entry
		// that initListeners hooks up.
		rightLayout.setVisibility(View.VISIBLE);
		rightButton = (TextView) findViewById(R.id.title_btn_right);
		rightButton.setText("注册");
		loginButton = (Button) findViewById(R.id.btn_login);
		uidEdit = (EditText) findViewById(R.id.ed_uid);
		passwordEdit = (EditText) findViewById(R.id.ed_password);
	}

	private void initListeners() {
		leftLayout.setOnClickListener(new LoginCloseListener(this));
		rightButton.setOnClickListener(new LoginRegisterListener(this));
		forgetPasswordView.setOnClickListener(new LoginForgotPasswordListener(this));
		loginButton.setOnClickListener(new LoginSubmitListener(this));
	}
	
}
