/*
 * Lists activity entries in a pull-to-refresh list, filtered by a two-button RadioGroup. The first
 * button sends listType "2" to fetchActs and the second sends "1", and replies go to
 * MovableListDataHandler. Each filter change clears the shared movables list, refreshes the
 * adapter, shows the loading popup and requests the new type. Tapping a row opens
 * MovableInfoActivity with that row's bean, and the title-bar add button is handled by a listener
 * that receives this activity.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.adapter.MovableListAdapter;
import com.gd5184.exam.bean.MovableBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MovableListActivity extends BaseActivity implements AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

	Context context;

	PullToRefreshListView refreshListView;

	private ListView listView;

	List<MovableBean> movables;

	MovableListAdapter adapter;

	private RadioGroup filterGroup;

	private RadioButton firstRadioButton, secondRadioButton;

	/**
	 * Starts at "2", the value used for the first filter button, so the first request made in
	 * onCreate matches it.
	 */
	String listType = "2";

	AppPrefs userPrefs;

	LoadingPopup pageHelper;

	private LinearLayout backLayout, rightLayout;

	private TextView titleView;

	Handler listHandler = new MovableListDataHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_movable);
		context = this;
		initViews();
		initPlaceholder();
		initListeners();
		// The list and adapter are built before the first fetch, so the data handler has a list to
		// fill when the reply arrives.
		movables = new ArrayList<MovableBean>();
		adapter = new MovableListAdapter(context, movables, listView);
		refreshListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		// The popup is shown just before each fetchActs call in this class, so every load is
		// covered until the reply is handled.
		pageHelper.show(backLayout);
		ApiClient.fetchActs(listType, listHandler);
	}

	private void initViews() {
		userPrefs = new AppPrefs(context);
		pageHelper = new LoadingPopup(context);
		pageHelper.setMaskVisible(true);

		backLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		rightLayout = (LinearLayout) findViewById(R.id.title_ll_right);

		titleView = (TextView) findViewById(R.id.tar_title);
		titleView.setText("精彩活动");

		refreshListView = (PullToRefreshListView) findViewById(R.id.my_list);
		listView = refreshListView.getRefreshableView();
		filterGroup = (RadioGroup) findViewById(R.id.mRg);
		firstRadioButton = (RadioButton) findViewById(R.id.rgb_btn1);
		secondRadioButton = (RadioButton) findViewById(R.id.rgb_btn2);
		filterGroup.setOnCheckedChangeListener(this);
	}

	private void initListeners() {
		backLayout.setOnClickListener(new MovableListCloseListener(this));
		rightLayout.setOnClickListener(new MovableListAddClickListener(this));
		refreshListView.setOnRefreshListener(new MovableListRefreshListener(this));
	}

	private void initPlaceholder() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's bean is read from the adapter view and passed whole, serialized under the
		// "MovableBean" key that MovableInfoActivity reads.
		MovableBean movable = (MovableBean) parent.getItemAtPosition(position);

		Intent intent = new Intent(context, MovableInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("MovableBean", movable);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rgb_btn1:
			listType = "2";
			// The old rows are cleared and the adapter notified before the request, so entries of
			// the other type are not shown while the new list loads.
			movables.clear();
			adapter.notifyDataSetChanged();

			pageHelper.show(backLayout);
			ApiClient.fetchActs(listType, listHandler);
			break;
		case R.id.rgb_btn2:
			listType = "1";
			movables.clear();
			adapter.notifyDataSetChanged();

			pageHelper.show(backLayout);
			ApiClient.fetchActs(listType, listHandler);
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 200 with result 900 triggers a reload. If the second button is already
		// checked, setChecked(true) would fire no change event, so type "1" is reloaded directly;
		// otherwise checking it fires onCheckedChanged, which does the same reload.
		if (200 == requestCode && 900 == resultCode) {
			if (secondRadioButton.isChecked()) {
				listType = "1";
				movables.clear();
				adapter.notifyDataSetChanged();

				pageHelper.show(backLayout);
				ApiClient.fetchActs(listType, listHandler);
			} else {
				secondRadioButton.setChecked(true);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
