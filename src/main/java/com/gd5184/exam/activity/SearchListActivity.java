/*
 * Search screen built around a pull-to-refresh list. onCreate inflates the layout and finds the
 * views. It then wires the back area, search box, clear icon, search button and pull refresh to
 * helper listeners, each constructed with this activity. Finally it binds a SearchAdapter to an
 * empty searchResults list. The radio group picks the grade value. Fields left package-private,
 * such as keyword, grade, searchResults, adapter and handler, can be reached by those helper
 * classes in this package.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.adapter.SearchAdapter;
import com.gd5184.exam.bean.SearchBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SearchListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
	
	private ListView           listView;
	List<SearchBean>           searchResults;
	SearchAdapter              adapter;
	private RadioGroup         radioGroup;
	private Button             searchButton;
	AppPrefs                   settings;
	Context                    context;
	LoadingPopup               loadingHelper;
	LinearLayout               titleLeftLayout; 
	private TextView           titleView;
	EditText                   searchEdit;
	ImageView                  clearImage;
	/**
	 * Starts empty and grade starts at "1", so the state has values before any text is typed or
	 * any radio button is checked.
	 */
	String                     keyword = "";
	PullToRefreshListView      pullListView;
	String                     grade = "1";
	/**
	 * Created when the activity object is constructed, so it exists before onCreate runs.
	 */
	Handler                    handler = new SearchListMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_list);
		context = this;
		initViews();
		initListeners();
		// The adapter is given the list view and the result list, so it is built after initViews
		// has set listView and after this list exists.
		searchResults = new ArrayList<SearchBean>();
		adapter = new SearchAdapter(context,searchResults,listView,SearchListActivity.this);
		// PULL_FROM_START allows only the pull-down gesture to trigger the refresh listener.
		pullListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setAdapter(adapter);
	}

	private void initViews() {
		settings = new AppPrefs(context);
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		titleView.setText("查询开考课程");
		searchEdit = (EditText) findViewById(R.id.ed_search);
		clearImage = (ImageView) findViewById(R.id.nav_no);
		radioGroup = (RadioGroup) findViewById(R.id.mRg);
		radioGroup.setOnCheckedChangeListener(this);
		searchButton = (Button) findViewById(R.id.btn_search);
		pullListView = (PullToRefreshListView) findViewById(R.id.my_list);
		listView = pullListView.getRefreshableView();
	}

	private void initListeners() {
		titleLeftLayout.setOnClickListener(new SearchListCloseListener(this));
		searchEdit.addTextChangedListener(new SearchListTextWatcher(this));
		clearImage.setOnClickListener(new SearchListClearListener(this));
		searchButton.setOnClickListener(new SearchListSearchListener(this));
		pullListView.setOnRefreshListener(new SearchListRefreshListener(this));
	}

	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each radio button maps to a fixed grade string; for example, checking rgb_btn3 sets
		// grade to "7". An id not listed leaves the previous grade unchanged.
		switch (checkedId) {
		case R.id.rgb_btn1:
			grade="1";
			break;
		case R.id.rgb_btn2:
			grade="4";
			break;
		case R.id.rgb_btn3:
			grade="7";
			break;
		case R.id.rgb_btn4:
			grade="10";
			break;
		default:
			break;
		}
	}
}
