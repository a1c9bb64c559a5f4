/*
 * Re-runs the search when the list is pulled down, using the activity's grade.
 */
package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshBase;

class SearchListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final SearchListActivity owner;
	
	SearchListRefreshListener(final SearchListActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// It reads searchEdit rather than keyword, so text the user has typed but not submitted is
		// searched too.
		ApiClient.search(owner.searchEdit.getText().toString().trim(), owner.grade, owner.handler);
	}

	/**
	 * Pulling up starts no request.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}

}
