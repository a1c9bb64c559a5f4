package com.gd5184.exam.activity;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.f;

class CollectionRefreshListener implements f.f_2<ListView> {
	final CollectionActivity activity;

	CollectionRefreshListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(f<ListView> refreshView) {
		// The search text is trimmed, so a box holding only spaces sends "" as the filter.
		ApiClient.fetchCollects(activity.userSession.getUserId(), activity.searchEdit
				.getText().toString().trim(), activity.dataHandler);
	}

	/**
	 * Left empty: only a() starts a fetch.
	 */
	@Override
	public void b(f<ListView> refreshView) {

	}
}
