/*
 * Form for creating an activity entry. It fetches the available activity modes at start, with the
 * reply going to typesHandler. Listeners on the category, experience, time, photo and submit views
 * receive this activity and share state through its package fields. categoryId and experienceId
 * start at "-1" and photoPath starts empty, marking that nothing has been chosen yet. Photo
 * results come back through onActivityResult to CameraPopup, and submit replies go to
 * submitHandler.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.MovableTypeBean;
import com.gd5184.exam.dialog.CameraPopup;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;

import java.util.List;

public class MovableAddActivity extends BaseActivity {
	Context context;

	AppPrefs userPrefs;

	private Button submitButton;

	LoadingPopup pageHelper;

	CameraPopup photoPicker;

	EditText titleEdit, addressEdit, contentEdit;

	TextView categoryView, experienceView, timeView;

	ImageView photoView;

	private TextView titleView;

	LinearLayout backLayout;

	/*** 分类 **/
	List<MovableTypeBean> movableTypes;

	/**
	 * Index into movableTypes; it starts at the first entry.
	 */
	int typeIndex = 0;
	/** 所选活动项 **/
	String categoryId = "-1";
	/** 所选活动模式 **/
	String experienceId = "-1";
	/** 所选照片路径 **/
	String photoPath = "";

	private TextView photoLabelView;

	Handler typesHandler = new MovableAddDataHandler(this);

	Handler photoHandler = new MovableAddImageHandler(this);

	Handler submitHandler = new MovableAddSubmitHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_movable);
		context = this;
		// Keeps the soft keyboard hidden when the screen opens, even though the form begins with
		// text fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		initViews();
		initListeners();

		// The popup is shown before the modes request, so the form is covered until the types
		// reply is handled.
		pageHelper.show(backLayout);
		ApiClient.fetchActModes(typesHandler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to the photo picker built in initViews, whatever its request code.
		photoPicker.onActivityResult(requestCode, resultCode, data);
	}

	private void initViews() {
		userPrefs = new AppPrefs(context);
		pageHelper = new LoadingPopup(context);
		pageHelper.setMaskVisible(true);
		// The picker is created here rather than on demand, so it exists before any activity
		// result can arrive.
		photoPicker = new CameraPopup(context);

		backLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		titleView.setText("添加活动");

		categoryView = (TextView) findViewById(R.id.tv_cy);
		experienceView = (TextView) findViewById(R.id.tv_jl);

		timeView = (TextView) findViewById(R.id.tv_time);
		photoLabelView = (TextView) findViewById(R.id.tv_photo);

		photoView = (ImageView) findViewById(R.id.img_photo);

		submitButton = (Button) findViewById(R.id.btn_ok);
		titleEdit = (EditText) findViewById(R.id.et_title);
		addressEdit = (EditText) findViewById(R.id.et_adr);
		contentEdit = (EditText) findViewById(R.id.et_content);
	}

	private void initListeners() {
		backLayout.setOnClickListener(new MovableAddCloseListener(this));
		categoryView.setOnClickListener(new MovableAddTypeClickListener(this));
		experienceView.setOnClickListener(new MovableAddChildClickListener(this));
		photoLabelView.setOnClickListener(new MovableAddPhotoClickListener(this));
		timeView.setOnClickListener(new MovableAddDateClickListener(this));
		submitButton.setOnClickListener(new MovableAddSubmitClickListener(this));
	}
}
