/*
 * Lists the user's collected news items in a pull-to-refresh list with a search box. onCreate
 * builds the views and listeners, attaches a NewsAdapter over an initially empty list, shows the
 * loading popup and calls ApiClient.fetchCollects with the stored email, the trimmed search text
 * and dataHandler. A tapped row opens NewsInfoActivity with that row's news bean and a false
 * "where" flag.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.adapter.NewsAdapter;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.NewsBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	Context context;
	EditText searchEdit; // 搜索框
	NewsAdapter adapter;
	List<NewsBean> items;
	AppPrefs userSession;

	/** 自定义下拉刷新控件 */
	PullToRefreshListView refreshListView;

	/** 列表 */
	private ListView listView;

	/** 空白项控件 */
	ImageView emptyImage;

	private TextView titleView;
	private LinearLayout titleLeftLayout;

	LoadingPopup loadingHelper;

	/**
	 * Built during construction, before onCreate, so at that point only the activity reference is
	 * set; views and adapter are assigned later.
	 */
	Handler dataHandler = new CollectionMessageHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection_list);
		context = this;
		initViews();
		initListeners();
		
		items = new ArrayList<NewsBean>();
		adapter = new NewsAdapter(context,items,listView);
		// PULL_FROM_START allows only the pull-down gesture at the top of the list.
		refreshListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		// The title's left area serves only as the popup's anchor; the popup is shown before the
		// request starts.
		loadingHelper.show(titleLeftLayout);
		ApiClient.fetchCollects(
				userSession.getEmail(),
				searchEdit.getText().toString().trim(), dataHandler);
	}
	
	private void initViews() {
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);
		userSession = new AppPrefs(context);
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		titleView.setText("我的收藏");
		searchEdit = (EditText) findViewById(R.id.ed_seach);
		emptyImage= (ImageView)findViewById(R.id.nav_no);
		refreshListView = (PullToRefreshListView)findViewById(R.id.my_list);
		listView = refreshListView.getRefreshableView();
	}

	private void initListeners() {
		titleLeftLayout.setOnClickListener(new CollectionCloseListener(this));
		searchEdit.addTextChangedListener(new CollectionTextWatcher(this));
		emptyImage.setOnClickListener(new CollectionClearListener(this));
		refreshListView.setOnRefreshListener(new CollectionRefreshListener(this));
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Asking the parent rather than the adapter lets the list map the position past any header
		// the pull-to-refresh view adds.
		NewsBean news = (NewsBean) parent.getItemAtPosition(position);
		Intent intent = new Intent(context, NewsInfoActivity.class);
		Bundle extras = new Bundle();
		extras.putBoolean("where", false);//资讯收藏由false传入
		extras.putSerializable("NewsBean", news);
		intent.putExtras(extras);
		startActivity(intent);
	}

}
