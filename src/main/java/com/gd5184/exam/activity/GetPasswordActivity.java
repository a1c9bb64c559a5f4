/*
 * Password recovery screen with an email field and a submit button. initViews sets up the masked
 * loading popup and the views, then initListeners attaches the back and submit listeners, each
 * built with this activity. emailEdit, loadingHelper and submitHandler are package-visible while
 * the title views and button are private.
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

public class GetPasswordActivity extends BaseActivity {

	Context context;
	private TextView titleView;
	private LinearLayout titleLeftLayout;
	EditText emailEdit;
	private Button submitButton;
	LoadingPopup loadingHelper;
	/**
	 * Created with this activity during construction, before any view exists.
	 */
	Handler submitHandler = new GetPasswordMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_get_password);
		context = this;
		initViews();
		initListeners();
	}

	private void initViews() {
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		titleView.setText("找回密码");		
		emailEdit = (EditText) findViewById(R.id.et_email);
		submitButton = (Button) findViewById(R.id.btn_ok);
	}

	private void initListeners() {
		titleLeftLayout.setOnClickListener(new GetPasswordBackListener(this));
		submitButton.setOnClickListener(new GetPasswordSubmitListener(this));				
	}


}
