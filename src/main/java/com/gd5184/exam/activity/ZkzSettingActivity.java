/*
 * Profile settings screen. initViews creates the masked LoadingPopup and AppPrefs, finds the views
 * and pre-fills them from stored preferences. initListeners then hooks the back area and the OK
 * button to helper listeners built with this activity. numberEdit, telEdit, settings,
 * loadingHelper and handler are package-private, so those helpers in this package can reach them.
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

public class ZkzSettingActivity extends BaseActivity{
	
	Context                 context;
	private LinearLayout    titleLeftLayout;
	private TextView        titleView;
	private TextView        nameView;
	EditText                numberEdit;
	EditText                telEdit;
	private Button          okButton;
	AppPrefs                settings;
	LoadingPopup            loadingHelper;
	/**
	 * Created when the activity object is constructed, so it exists before onCreate runs.
	 */
	Handler                 handler = new ZkzSettingMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhunkao_setting);
		context = this;
		initViews();
		initListeners();
	}

	private void initViews() {
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);
		settings = new AppPrefs(context);
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		titleView.setText("资料设置");
		nameView = (TextView) findViewById(R.id.tv_name);
		numberEdit = (EditText) findViewById(R.id.et_no);
		telEdit = (EditText) findViewById(R.id.et_tel);
		okButton = (Button) findViewById(R.id.btn_ok);
		// settings must be created above before these reads. The name view shows the stored email,
		// while the number and phone fields start as editable copies of the stored zkzh and
		// mobphone values.
		nameView.setText(settings.getEmail());
		numberEdit.setText(settings.getZkzh());
		telEdit.setText(settings.getMobphone());
	}

	private void initListeners() {
		titleLeftLayout.setOnClickListener(new ZkzSettingCloseListener(this));
		okButton.setOnClickListener(new ZkzSettingSubmitListener(this));
	}
}
