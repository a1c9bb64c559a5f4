/*
 * Shows a paged news list split into four categories chosen by radio buttons. The fragment holds
 * the shared paging state (newsType, pageNumber, newsList, loadingDialog) that NewsRefreshListener
 * advances and NewsHandler reads when results arrive. Every fetch goes through ApiClient.fetchNews
 * with the same handler, so a category switch, a pull-down and a pull-up all end in one place that
 * either replaces or appends the list.
 */
package com.gd5184.exam.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.gd5184.exam.R;
import com.gd5184.exam.activity.NewsInfoActivity;
import com.gd5184.exam.adapter.NewsAdapter;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.NewsBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainThreeFragment extends Fragment implements
		AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
	
	private View rootView;
	private RadioGroup categoryGroup;
	PullToRefreshListView refreshListView;
	private ListView listView;
	NewsAdapter newsAdapter;
	LoadingPopup loadingDialog;
	AppPrefs session;
	List<NewsBean> newsList;
	/**
	 * Category code sent with each fetch, one of "1" to "4"; it starts at "1", the category
	 * fetched when the view is created.
	 */
	String newsType = "1";
	/**
	 * Page requested by the latest fetch; page 1 makes NewsHandler replace the list, while higher
	 * pages append to it.
	 */
	int pageNumber = 1;

    /**
     * Created with the fragment, before any view exists; its messages touch refreshListView, so
     * fetches are only sent once onCreateView has run.
     */
    Handler handler = new NewsHandler(this);

    @Override  
	public void onResume() {  
		super.onResume();  
		MobclickAgent.onPageStart("MainThreeFragment");  
	}  

	@Override  
	public void onPause() {  
		super.onPause();  
		MobclickAgent.onPageEnd("MainThreeFragment");  
	}  
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.main_three_frag, null);
		
		initViews();
		
		// The list must exist before the adapter is built around it, and initViews must run first
		// because it assigns refreshListView and listView, which are used below.
		newsList = new ArrayList<NewsBean>();
		newsAdapter = new NewsAdapter(getActivity(), newsList, listView);
		// Mode BOTH enables pull-down (reload page 1) and pull-up (next page), both handled by
		// NewsRefreshListener.
		refreshListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.BOTH);
		listView.setAdapter(newsAdapter);
		listView.setOnItemClickListener(this);
        ApiClient.fetchNews(newsType, pageNumber, handler);		
		return rootView;
	}
    
    private void initViews() {
        session = new AppPrefs(getActivity());
        categoryGroup = (RadioGroup) rootView.findViewById(R.id.mRg);
        categoryGroup.setOnCheckedChangeListener(this);
        refreshListView = (PullToRefreshListView) rootView
                .findViewById(R.id.my_list);
        listView = refreshListView.getRefreshableView();            // 获取真实列表
        
		// 设置下拉刷新和上拉加载更多的监听
        refreshListView.setOnRefreshListener(new NewsRefreshListener(this));
    }
 
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		loadingDialog = new LoadingPopup(getActivity());
		loadingDialog.setMaskVisible(true);
		
		switch (checkedId) {
		case R.id.rgb_btn1:
			// Re-checking the current category sends no request. Otherwise the old items are
			// cleared on screen at once and the page resets to 1, so the reply replaces rather
			// than appends. For example, switching from "1" on page 3 to "2" requests type "2",
			// page 1. Each case below follows the same steps.
			if (!newsType.equals("1")) {
				newsType = "1";
				newsList.clear();
				newsAdapter.notifyDataSetChanged();
				// 显示提示框
				loadingDialog.show(categoryGroup);
				pageNumber = 1;
				ApiClient.fetchNews(newsType, pageNumber, handler);
			}
			break;
		case R.id.rgb_btn2:
			if (!newsType.equals("2")) {
				newsType = "2";
				newsList.clear();
				newsAdapter.notifyDataSetChanged();
				loadingDialog.show(categoryGroup);
				pageNumber = 1;
				ApiClient.fetchNews(newsType, pageNumber, handler);
			}
			break;
		case R.id.rgb_btn3:
			if (!newsType.equals("3")) {
				newsType = "3";
				newsList.clear();
				newsAdapter.notifyDataSetChanged();
				loadingDialog.show(categoryGroup);
				pageNumber = 1;
				ApiClient.fetchNews(newsType, pageNumber, handler);
			}
			break;
		case R.id.rgb_btn4:
			if (!newsType.equals("4")) {
				newsType = "4";
				newsList.clear();
				newsAdapter.notifyDataSetChanged();
				loadingDialog.show(categoryGroup);
				pageNumber = 1;
				ApiClient.fetchNews(newsType, pageNumber, handler);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		NewsBean bean = (NewsBean) adapterView.getItemAtPosition(position);

		Intent intent = new Intent(getActivity(),NewsInfoActivity.class);
		Bundle bundle = new Bundle();
		// The tapped bean is handed over serialized, together with the flag "where" set to true.
		bundle.putBoolean("where", true);
		bundle.putSerializable("NewsBean", bean);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
