/*
 * Lists the user's seat numbers in a pull-to-refresh list. onCreate builds the views, wires the
 * close and refresh listeners, binds an adapter over an initially empty list, shows the loading
 * popup and requests seat data with the stored uk and email, naming handler as the callback
 * target.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.adapter.SeatAdapter;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.SeatBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的座位号 列表
 * 
 */
public class MySeatListActivity extends BaseActivity {

	Context context;
	/**
	 * 顶部布局
	 */
	private LinearLayout titleLeftLayout;
	private TextView titleText;

	AppPrefs userSession;
	LoadingPopup loadingHelper;
	List<SeatBean> seats;

	PullToRefreshListView refreshListView;
	private ListView listView;
	SeatAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myseat_list);
		
		context = this;
		initViews();
		bindListeners();
		
		initData();
		// The adapter wraps this list, which starts empty; it is built after initViews because it
		// needs listView, which comes from the refresh view.
		seats = new ArrayList<SeatBean>();
		adapter = new SeatAdapter(context, seats, listView);
		// PULL_FROM_START allows a refresh only by pulling down from the top.
		refreshListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setAdapter(adapter);
		
		loadingHelper.show(titleLeftLayout);
		ApiClient.fetchSeat(userSession.getUk(), userSession.getEmail(), handler);
	}

	/**
	 * Built when the activity object is constructed, before onCreate hands it to fetchSeat.
	 */
	Handler handler = new MySeatListDataHandler(this);
	
	private void initData() {
		
	}

	/**
	 * 初始化 views
	 */
	private void initViews() {
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);
		userSession = new AppPrefs(context);

		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleText = (TextView) findViewById(R.id.tar_title);

		titleText.setText("座位号");

		refreshListView = (PullToRefreshListView) findViewById(R.id.my_list);
		listView = refreshListView.getRefreshableView();
	}

	private void bindListeners() {
		// 叉关闭
		titleLeftLayout.setOnClickListener(new MySeatListCloseListener(this));
		
		// 刷新
		refreshListView.setOnRefreshListener(new MySeatListRefreshListener(this));
	}

}
