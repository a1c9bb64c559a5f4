/*
 * Shows the user's past scores in a pull-to-refresh list fed by a ScoreAdapter over an initially
 * empty list. onCreate wires the views and the back, right-title and refresh listeners, attaches
 * the adapter, shows the masked loading popup and calls ApiClient.fetchScore with the stored uk,
 * then email, then dataHandler.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.adapter.ScoreAdapter;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.ScoreBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HistoricalListActivity extends BaseActivity {

	Context context;
	AppPrefs userSession;
	/** 自定义下拉刷新控件 */
	PullToRefreshListView refreshListView;

	/** 列表 */
	private ListView listView;

	private LinearLayout titleLeftLayout,titleRightLayout;
	private TextView titleView;
	private TextView rightButton;
	private String info;
	ScoreAdapter adapter;
	List<ScoreBean> scores;
	LoadingPopup loadingHelper;

	/**
	 * Built with this activity when the instance is constructed, before onCreate assigns scores
	 * and adapter.
	 */
	Handler dataHandler = new HistoricalListMessageHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_historical_list);
		context = this;
		initViews();
		initListeners();
		initData();
		
		// The list and adapter are assigned before fetchScore is called, so both exist once the
		// request starts.
		scores = new ArrayList<ScoreBean>();
		adapter = new ScoreAdapter(context,scores,listView);
		refreshListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setAdapter(adapter);
		
		loadingHelper.show(titleLeftLayout);
		// Argument order here is uk then email, the reverse of the email-first order used by the
		// other request calls in these screens.
		ApiClient.fetchScore(userSession.getUk(), userSession.getEmail(),dataHandler);
	}

	private void initViews() {
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);
		userSession = new AppPrefs(context);
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleRightLayout = (LinearLayout) findViewById(R.id.title_ll_right);
		// The right title area is made visible and its button gets the menu drawable as
		// background; initListeners attaches the settings listener to the whole area, not the
		// button.
		titleRightLayout.setVisibility(View.VISIBLE);
		titleView = (TextView) findViewById(R.id.tar_title);
		rightButton = (TextView) findViewById(R.id.title_btn_right);
		titleView.setText("历史成绩");		
		
		rightButton.setBackgroundResource(R.drawable.nav_menu_4);
		refreshListView = (PullToRefreshListView)findViewById(R.id.my_list);
		listView = refreshListView.getRefreshableView();
	}

	private void initListeners() {
		titleLeftLayout.setOnClickListener(new HistoricalBackListener(this));
		titleRightLayout.setOnClickListener(new HistoricalSettingsClickListener(this));
		refreshListView.setOnRefreshListener(new HistoricalRefreshListener(this));
	}

	private void initData() {

	}

}
