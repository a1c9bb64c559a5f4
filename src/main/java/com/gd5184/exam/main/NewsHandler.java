/*
 * Receives every news fetch result for MainThreeFragment and updates its shared list, page number
 * and loading popup. A success merges the delivered list according to the page; a failure shows
 * the message text.
 */
package com.gd5184.exam.main;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.bean.NewsBean;
import com.gd5184.exam.util.ToastUtil;

import java.util.List;

class NewsHandler extends Handler {

    final MainThreeFragment fragment;

    NewsHandler(MainThreeFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void dispatchMessage(Message msg) // 关闭提示框
    {
        // 查询后，关闭弹出的查询泡泡，显示正常的列表信息
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
        // Every reply, success or failure, closes and forgets the popup and ends the
        // pull-to-refresh spinner, so the list does not stay in its refreshing state.
        fragment.loadingDialog = null;
        fragment.refreshListView.onRefreshComplete();
        if (msg.what == 1) // 查询成功
        {
            try {
                List<NewsBean> result = (List<NewsBean>) msg.obj;
                // Page 1 replaces the list and later pages append: 10 items on page 1, then 10 on
                // page 2, leaves 20.
                if (fragment.pageNumber == 1) {
                    fragment.newsList.clear();
                }
                fragment.newsList.addAll(result);
                fragment.newsAdapter.notifyDataSetChanged();
                // The empty-data toast fires only when the merged list is empty, not when a later
                // page adds nothing to existing items.
                if (fragment.newsList.size() == 0) {
                    ToastUtil.show(fragment.getActivity(),
                            "当前无数据");
                }
            } catch (Exception e) {
            }
        } else {
            // A failed later page is given back, so the next pull-up asks for it again.
            if (fragment.pageNumber > 1) {
                fragment.pageNumber = fragment.pageNumber - 1;
            }
            // The failure path casts obj to String and shows it as the toast text.
            ToastUtil.show(fragment.getActivity(),
                    (String) msg.obj);
        }
    }
}
