/*
 * Shows the exam schedule as an expandable list of plan groups and their children, with the exam
 * month and day text read from AppPrefs. onCreate sets up the views and adapter, shows the loading
 * popup and fetches the plans for the stored email, with handler as the callback target. A
 * broadcast receiver registered for AppConstants.addPlanAction repeats that fetch each time the
 * action is broadcast, and onDestroy unregisters it. Tapping a child with a non-empty URL opens
 * that URL in an outside viewer.
 */
package com.gd5184.exam.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.adapter.TimesPlanAdapter2;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.application.AppConstants;
import com.gd5184.exam.bean.TimesPlanBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 自考日程
 * 
 */
public class MyTimesList2Activity extends BaseActivity implements ExpandableListView.OnChildClickListener {

	Context context;
	/**
	 * 顶部布局
	 */
	private LinearLayout titleLeftLayout;
	private TextView titleText;

	private TextView yueText;
	private TextView dayText;
	LinearLayout lineLayout;

	AppPrefs userSession;
	LoadingPopup loadingHelper;

	PullToRefreshExpandableListView refreshExpandableListView;
	ExpandableListView expandableListView;
	TimesPlanAdapter2 adapter;

	int firstLoad = 1;
	List<TimesPlanBean> plans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zk_timeslist2);
		context = this;
		initViews();
		bindListeners();

		loadTimesText();

		// plans starts empty and is the list the adapter is built over.
		plans = new ArrayList<TimesPlanBean>();
		adapter = new TimesPlanAdapter2(context, plans);
		refreshExpandableListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
		expandableListView.setAdapter(adapter);
		expandableListView.setOnChildClickListener(this);
		loadingHelper.show(titleLeftLayout);
		ApiClient.fetchTimesPlans(userSession.getEmail(), handler);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(AppConstants.addPlanAction);
		refreshReceiver = new ScheduleRefreshReceiver();
		// Registered here and unregistered in onDestroy, so the receiver lives as long as this
		// activity instance.
		registerReceiver(refreshReceiver, intentFilter);
	}

	Handler handler = new MyTimesList2DataHandler(this);
	ScheduleRefreshReceiver refreshReceiver;

	/**
	 * 初始化 views
	 */
	private void initViews() {
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);
		userSession = new AppPrefs(context);

		yueText = (TextView) findViewById(R.id.tv_yue);
		dayText = (TextView) findViewById(R.id.tv_day);
		lineLayout = (LinearLayout) findViewById(R.id.ly_line);

		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleText = (TextView) findViewById(R.id.tar_title);

		titleText.setText("自考日程");

		refreshExpandableListView = (PullToRefreshExpandableListView) findViewById(R.id.my_list);
		expandableListView = refreshExpandableListView.getRefreshableView();
	}

	private void bindListeners() {
		// 叉关闭
		titleLeftLayout.setOnClickListener(new MyTimesList2CloseListener(this));
		// 刷新
		refreshExpandableListView.setOnRefreshListener(new MyTimesList2RefreshListener(this));
	}

	/**
	 * 加载自考时间
	 */
	private void loadTimesText() {
		// Both values come straight from AppPrefs; nothing in this class fetches them.
		yueText.setText(userSession.getKaoshiMonth());
		dayText.setText(userSession.getKaoshiDays());

	}

	/**
	 * An inner, non-static class, so it reaches this activity's loadingHelper, userSession and
	 * handler; each broadcast shows the loading popup and starts a new fetch, just as onCreate
	 * does.
	 */
	public class ScheduleRefreshReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("kkkkkkk", "接收广播成功============");
			loadingHelper.show(titleLeftLayout);
			ApiClient.fetchTimesPlans(userSession.getEmail(), handler);
		}

	}

	@Override
	public void onDestroy() {
		// Unregistering before super.onDestroy pairs with the registerReceiver call in onCreate;
		// skipping it would leave the receiver registered for a destroyed activity.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// A child whose URL is the empty string is ignored; any other URL is parsed and opened
		// with ACTION_VIEW, letting the system pick the app. Returning true in both cases marks
		// the click as handled.
		if (plans.get(groupPosition).getChildren().get(childPosition).getUrl().equals("")) {

		} else {
			Uri uri = Uri.parse(plans.get(groupPosition).getChildren().get(childPosition).getUrl());
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
		return true;
	}

}
