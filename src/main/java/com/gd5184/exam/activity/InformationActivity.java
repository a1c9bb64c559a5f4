/*
 * Consultation message form with name, phone and message fields and a submit button. initViews
 * creates the stored-user prefs and the masked loading popup before looking up views, and
 * initListeners then attaches the close and submit listeners, each built with this activity.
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

public class InformationActivity extends BaseActivity {

	Context context;
	LoadingPopup loadingHelper;
	AppPrefs userSession;
	
	private TextView titleView;
	private LinearLayout titleLeftLayout;
	EditText nameEdit;
	EditText phoneEdit;
	EditText infoEdit;
	private Button submitButton;
	
	/**
	 * Created with this activity during construction; the three input fields, userSession and
	 * loadingHelper are package-visible, unlike the title views and button.
	 */
	Handler submitHandler = new InformationHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);
		context = this;
		initViews();
		initListeners();
	}

	private void initViews() {
		userSession = new AppPrefs(context);
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		titleView.setText("咨询留言");		
		nameEdit = (EditText) findViewById(R.id.et_name);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		infoEdit = (EditText) findViewById(R.id.et_info);
		submitButton = (Button) findViewById(R.id.btn_ok);
	}

	private void initListeners() {
		titleLeftLayout.setOnClickListener(new InformationCloseListener(this));
		submitButton.setOnClickListener(new InformationSubmitListener(this));				
	}


}
