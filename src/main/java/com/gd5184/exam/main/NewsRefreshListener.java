/*
 * Turns pull gestures on the news list into fetches, moving the fragment's shared page number
 * before each request; NewsHandler receives every reply.
 */
package com.gd5184.exam.main;

import android.widget.ListView;

import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshBase;

class NewsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    
    final MainThreeFragment fragment;
    
    NewsRefreshListener(MainThreeFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.pageNumber = 1;
        ApiClient.fetchNews(fragment.newsType, fragment.pageNumber,
                fragment.handler);
    }
    
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advanced before the request so that NewsHandler appends. From page 3 this asks for page
        // 4, and NewsHandler steps back to 3 if the fetch fails.
        fragment.pageNumber = fragment.pageNumber + 1;
        ApiClient.fetchNews(fragment.newsType, fragment.pageNumber,
                fragment.handler);
    }
}
