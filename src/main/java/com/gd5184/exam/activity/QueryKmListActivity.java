/*
 * Searches majors by code or name. onCreate hides the keyboard, builds a search box and a list,
 * and binds an adapter over an empty list with pull-to-refresh turned off. The search text, the
 * editor's action key and the clear icon each get a listener constructed with this activity.
 * Tapping a result opens KmInfoListActivity with the tapped QueryKmBean in the extras under
 * "QueryKmBean".
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.adapter.QueryAdapter;
import com.gd5184.exam.bean.QueryKmBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询 专业列表
 * 
 */
public class QueryKmListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	Context context;
	/**
	 * 顶部布局
	 */
	private LinearLayout titleLeftLayout;
	private TextView titleText;

	EditText searchEdit;
	ImageView clearImage;

	AppPrefs userSession;
	LoadingPopup loadingHelper;

	PullToRefreshListView refreshListView;
	private ListView listView;
	QueryAdapter adapter;
	List<QueryKmBean> items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_km_list);
		context = this;
		// Keeps the soft keyboard hidden when the screen opens, even though the search box is
		// present.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); 
		initViews();
		bindListeners();
		
		// Starts empty; onCreate issues no fetch.
		items = new ArrayList<QueryKmBean>();
		adapter = new QueryAdapter(context, items, listView);
		// DISABLED turns off pulling, so no pull gesture triggers a refresh.
		refreshListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.DISABLED);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	Handler handler = new QueryKmMessageHandler(this);


	/**
	 * 初始化 views
	 */
	private void initViews() {
		userSession = new AppPrefs(context);
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);

		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleText = (TextView) findViewById(R.id.tar_title);

		titleText.setText("专业查询");

		searchEdit = (EditText) findViewById(R.id.ed_seach);
		searchEdit.setHint("请输入专业代码或者专业名称");
		clearImage = (ImageView) findViewById(R.id.nav_no);
		refreshListView = (PullToRefreshListView) findViewById(R.id.my_list);
		listView = refreshListView.getRefreshableView();
	}

	private void bindListeners() {
		// 叉关闭
		titleLeftLayout.setOnClickListener(new QueryKmCloseListener(this));
		// 搜索关键词EditText
		searchEdit.addTextChangedListener(new QueryKmTextWatcher(this));
	    // 搜索键
	    searchEdit.setOnEditorActionListener(new QueryKmEditorActionListener(this));
	    // 清除关键词
	    clearImage.setOnClickListener(new QueryKmClearListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the adapter at the tapped position and is cast to QueryKmBean. It is
		// put in the Bundle as a Serializable, and the next activity reads it under the same key.
		QueryKmBean item = (QueryKmBean) parent.getItemAtPosition(position);
		Intent intent = new Intent(context, KmInfoListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("QueryKmBean", item);
		intent.putExtras(bundle);
		startActivity(intent);
	}

}
