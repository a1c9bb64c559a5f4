/*
 * Shows one category of messages in a pull-to-refresh list. The "type" extra picks the title and
 * sets that category's red-dot flag on MyMessageActivity. Messages for the stored email are then
 * fetched, and the reply goes to MessageListDataHandler. The empty list and its adapter are
 * created before the request is sent, so they already exist when the reply arrives.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.adapter.MessageListAdapter;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.MyMessageItemBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {

	Context context;

	LoadingPopup pageHelper;

	MessageListAdapter messageAdapter;

	PullToRefreshListView refreshListView;

	private ListView listView;

	List<MyMessageItemBean> messageItems;

	AppPrefs userPrefs;

	String messageType;

	private LinearLayout backLayout;

	private TextView titleView;

	Handler dataHandler = new MessageListDataHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		context = this;
		messageType = getIntent().getStringExtra("type");
		initViews();
		initListeners();
		initTitle();
		messageItems = new ArrayList<MyMessageItemBean>();
		messageAdapter = new MessageListAdapter(context, messageItems, listView);
		// PULL_FROM_START allows refreshing only by pulling down from the top of the list, not by
		// pulling up at the bottom.
		refreshListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setAdapter(messageAdapter);

		// The popup is shown before the request is sent, so it covers the whole wait for the first
		// reply.
		pageHelper.show(backLayout);
		ApiClient.fetchMessages(userPrefs.getEmail(), messageType, dataHandler);
	}

	private void initViews() {
		userPrefs = new AppPrefs(context);
		pageHelper = new LoadingPopup(context);
		pageHelper.setMaskVisible(true);
		backLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		refreshListView = (PullToRefreshListView) findViewById(R.id.my_list);
		listView = refreshListView.getRefreshableView();
	}

	private void initListeners() {
		backLayout.setOnClickListener(new MessageListCloseListener(this));
		refreshListView.setOnRefreshListener(new MessageListRefreshListener(this));
	}

	private void initTitle() {
		// Types "0" to "3" each set a title and one static flag on MyMessageActivity to 1. Any
		// other value leaves the title as laid out and sets no flag.
		if (messageType.equals("0")) {
			titleView.setText("成考管理员");
			// 修改红点消息状态
			MyMessageActivity.hideRedDot0 = 1;
		} else if (messageType.equals("1")) {
			titleView.setText("系统通知");
			// 修改红点消息状态
			MyMessageActivity.hideRedDot1 = 1;
		} else if (messageType.equals("2")) {
			titleView.setText("活动通知");
			// 修改红点消息状态
			MyMessageActivity.hideRedDot2 = 1;
		} else if (messageType.equals("3")) {
			titleView.setText("提醒通知");
			// 修改红点消息状态
			MyMessageActivity.hideRedDot3 = 1;
		}
	}
}
