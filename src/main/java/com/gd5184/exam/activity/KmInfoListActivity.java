/*
 * Lists course details for one QueryKmBean passed in the intent. onCreate reads the bean, wires
 * the views and back listener, attaches a CourseInfoAdapter over an empty list to a plain ListView
 * with a text footer, shows the masked loading popup and calls ApiClient.queryKmByCode with the
 * stored uk and email, the bean's zydm and dataHandler.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.adapter.CourseInfoAdapter;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.KmInfoListBean;
import com.gd5184.exam.bean.QueryKmBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class KmInfoListActivity extends BaseActivity {

	Context context;
	AppPrefs userSession;

	/** 列表 */
	private ListView listView;

	private LinearLayout titleLeftLayout;
	private TextView titleView;
	TextView footerText;
	CourseInfoAdapter adapter;
	List<KmInfoListBean> kmInfoList;
	LoadingPopup loadingHelper;
	private QueryKmBean queryParam;
	
	Handler dataHandler = new KmInfoListHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kminfo_list);
		context = this;
		Intent intent = this.getIntent();
    	// The caller must put a QueryKmBean under this key; without it queryParam is null and
    	// getZydm() below throws.
    	queryParam = (QueryKmBean)intent.getSerializableExtra("QueryKmBean");
		initViews();
		initListeners();
		initData();
		
		kmInfoList = new ArrayList<KmInfoListBean>();
		adapter = new CourseInfoAdapter(context,kmInfoList,listView);
		// Inflating with the list as parent and attachToRoot false gives the footer the list's
		// layout params without adding it twice; it is added before setAdapter, which older
		// Android versions require for addFooterView.
		View footer = getLayoutInflater().inflate(R.layout.text_bar, listView, false);
		footerText = (TextView) footer.findViewById(R.id.bz);
		listView.addFooterView(footer);
		listView.setAdapter(adapter);
		loadingHelper.show(titleLeftLayout);
		ApiClient.queryKmByCode(userSession.getUk(),userSession.getEmail(),queryParam.getZydm(), dataHandler);
	}

	private void initViews() {
		userSession = new AppPrefs(context);
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		titleView.setText("课程详情");		
		listView = (ListView) findViewById(R.id.my_list);
	}

	private void initListeners() {
		titleLeftLayout.setOnClickListener(new KmInfoListFinishListener(this));
	}

	private void initData() {

	}

}
