/*
 * Shows the exam timetable as a flat pull-to-refresh list of plans, with the exam month and day
 * text taken from AppPrefs. onCreate builds the views, binds an adapter over an empty list, shows
 * the loading popup and fetches the plans for the stored email through handler. A receiver for
 * AppConstants.addPlanAction fetches again on each broadcast and is unregistered in onDestroy.
 */
package com.gd5184.exam.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.adapter.TimesPlanAdapter;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.application.AppConstants;
import com.gd5184.exam.bean.TimesPlanBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自考时间表
 * 
 */
public class MyTimesListActivity extends BaseActivity {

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
	
	PullToRefreshListView refreshListView;
	ListView listView;
	TimesPlanAdapter adapter;
	
	int firstLoad = 1;
	List<TimesPlanBean> plans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zk_timeslist);
		context = this;
		initViews();
		bindListeners();
		
		loadTimesText();
		
		plans = new ArrayList<TimesPlanBean>();
		// The adapter is built over plans, which starts empty, and also receives listView.
		adapter = new TimesPlanAdapter(context, plans, listView);
		// Only pulling down from the top triggers a refresh.
		refreshListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setAdapter(adapter);
		loadingHelper.show(titleLeftLayout);
		ApiClient.fetchTimesPlans(userSession.getEmail(), handler);
		
		 // The receiver is registered once per onCreate and released in onDestroy; the two calls
		 // must stay paired.
		 IntentFilter intentFilter = new IntentFilter();
         intentFilter.addAction(AppConstants.addPlanAction);
         refreshReceiver = new TimesRefreshReceiver();
         registerReceiver(refreshReceiver, intentFilter);
	}

	/**
	 * Assigned when the object is constructed, so it exists before onCreate uses it.
	 */
	Handler handler = new MyTimesListDataHandler(this);
	TimesRefreshReceiver refreshReceiver;
	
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

		titleText.setText("自考时间表");
		
		refreshListView = (PullToRefreshListView) findViewById(R.id.my_list);
		listView = refreshListView.getRefreshableView();
	}

	private void bindListeners() {
		// 叉关闭
		titleLeftLayout.setOnClickListener(new MyTimesListCloseListener(this));
		
		// 刷新
		refreshListView.setOnRefreshListener(new MyTimesListRefreshListener(this));
	}

	/**
	 * 加载自考时间
	 */
	private void loadTimesText() {
		yueText.setText(userSession.getKaoshiMonth());
		dayText.setText(userSession.getKaoshiDays());

	}
	
	/**
	 * As an inner class it shares loadingHelper, userSession and handler with the activity, so a
	 * broadcast shows the same loading popup and sends the result to the same handler as the first
	 * fetch.
	 */
	public class TimesRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        	Log.d("kkkkkkk", "接收广播成功============");
			loadingHelper.show(titleLeftLayout);
			ApiClient.fetchTimesPlans(userSession.getEmail(), handler);
        }

    }
	
	@Override
    public void onDestroy() {
        // Unregister before super.onDestroy so the receiver registered in onCreate is not left
        // attached to a destroyed activity.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

}
