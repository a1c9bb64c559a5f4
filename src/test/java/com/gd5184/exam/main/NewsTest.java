/*
 * Drives the news tab of MainActivity through Robolectric: loading a category's first page, paging
 * with a pull-up, switching categories, opening an article and collecting it. Helpers open the
 * tab, tap a row to reach NewsInfoActivity, press collect, read a row's text and fake a finger
 * drag. The drag works against the PullToRefreshBase stub, which counts a drag as a pull-up only
 * when the list cannot scroll further down. The failed-page test rewrites the static
 * ApiClient.newsUrl and restores it in finally before the retry.
 */
package com.gd5184.exam.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.gd5184.exam.activity.LoginActivity;
import com.gd5184.exam.activity.MainActivity;
import com.gd5184.exam.activity.NewsInfoActivity;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.NewsBean;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTest {

	/** Opens the main screen on its news tab and waits for the first page of category 1. */
	private static MainThreeFragment openNews() throws Exception {
		MainActivity main = start(MainActivity.class);
		click(main, R.id.main3);
		// FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so ":2"
		// finds the third page, the news fragment.
		MainThreeFragment news = (MainThreeFragment) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
		waitFor(() -> news.refreshListView.getRefreshableView().getCount() > 0);
		return news;
	}

	/** Taps row i of the news list and returns the screen it opens. */
	private static NewsInfoActivity openRow(MainThreeFragment news, int i) {
		ListView list = news.refreshListView.getRefreshableView();
		// A freshly built view for row i is passed, with i as both position and id, so the list's
		// item-click listener runs as for a real tap.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		// The intent the tap started is used to build the article screen, since Robolectric does
		// not launch it by itself.
		return start(NewsInfoActivity.class, nextStarted(news.getActivity()));
	}

	/** Right title button, then "collect" in the dialog it shows. */
	private static void collect(NewsInfoActivity info) {
		click(info, R.id.title_ll_right);
		ShadowDialog.getLatestDialog().findViewById(R.id.dlg_ok).performClick();
	}

	private static String cell(ListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/** A finger drag of dy pixels over the view. */
	private static void drag(View view, float dy) {
		// All four events share the down time t; the moves come 50 ms apart, ending at y + dy.
		// With dy = -400 the stub sees a drag upward of 400 px, past its slop, and on ACTION_UP
		// calls onPullUpToRefresh because 400 is more than four times the slop.
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	@Test
	public void tabsLoadTheirCategoryAndPullUpAppendsTheNextPage() throws Exception {
		MainThreeFragment news = openNews();
		ListView list = news.refreshListView.getRefreshableView();
		// The first page of category 1 has 20 rows.
		assertEquals(20, list.getCount());
		assertEquals("4月考试报考预告", cell(list, 0, R.id.tv_title));
		// Selecting the last row and idling the looper lays the list out at its bottom, so
		// canScrollVertically(1) is false and the drag below counts as a pull-up.
		list.setSelection(19);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		drag(news.refreshListView, -400);
		// 22 rows means the second page added two rows to the first 20.
		waitFor(() -> list.getCount() == 22);
		assertEquals("1月考试考场安排公布", cell(list, 21, R.id.tv_title));

		news.getView().findViewById(R.id.rgb_btn2).performClick();
		// The second category's list is replaced by its single row rather than appended to.
		waitFor(() -> list.getCount() == 1);
		assertEquals("政策法规", cell(list, 0, R.id.tv_type));
		news.getView().findViewById(R.id.rgb_btn1).performClick();
		// Going back to the first category reloads from page one, giving 20 rows again.
		waitFor(() -> list.getCount() == 20);
	}

	/** A pull-up that meets a dead server asks for the same page again on the next pull-up. */
	@Test
	public void pullUpAfterAFailedOneLoadsTheFailedPage() throws Exception {
		MainThreeFragment news = openNews();
		ListView list = news.refreshListView.getRefreshableView();
		String newsUrl = ApiClient.newsUrl;
		try (ServerSocket socket = new ServerSocket(0)) {
			// Only the port changes, to one freed by closing the socket, so the pull-up request is
			// refused.
			ApiClient.newsUrl = newsUrl.replaceFirst(":\\d+/", ":" + socket.getLocalPort() + "/");
		}
		try {
			list.setSelection(19);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			drag(news.refreshListView, -400);
			waitForToast("通讯错误！");
		} finally {
			// The URL is restored before the second pull-up so that one can reach the server.
			ApiClient.newsUrl = newsUrl;
		}
		drag(news.refreshListView, -400);
		// 22 rows shows the retry fetched page two, the page that failed; asking for page three
		// would give a different count.
		waitFor(() -> list.getCount() == 22);
	}

	@Test
	public void aRowOpensItsArticleAndCollectingItSavesItOnce() throws Exception {
		login(EMAIL, PASSWORD);
		MainThreeFragment news = openNews();
		// The row's bean is read before the tap so the article URL can be compared with it.
		NewsBean row = (NewsBean) news.refreshListView.getRefreshableView().getItemAtPosition(3);
		NewsInfoActivity info = openRow(news, 3);
		String url = shadowOf((WebView) info.findViewById(R.id.myWebView)).getLastLoadedUrl();
		assertEquals(row.getUrl(), url);
		// The article URL is built from the row's id on the api/app2/article path.
		assertTrue(url, url.endsWith("api/app2/article?id=" + row.getId()));

		collect(info);
		waitForToast("收藏成功");
		collect(info);
		// A second collect of the same article is refused by the server with an already-collected
		// toast.
		waitForToast("已收藏过该文章");
	}

	@Test
	public void collectingLoggedOutLogsInThenReturnsToTheArticle() throws Exception {
		MainThreeFragment news = openNews();
		NewsInfoActivity info = openRow(news, 5);
		// NewsInfoActivity gets its article as the serializable "NewsBean" extra; its URL is kept
		// to check the screen reopens the same article.
		String url = ((NewsBean) info.getIntent().getSerializableExtra("NewsBean")).getUrl();
		collect(info);
		// Collecting while logged out opens LoginActivity instead of saving.
		Intent toLogin = nextStarted(info);
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

		LoginActivity login = start(LoginActivity.class, toLogin);
		((TextView) login.findViewById(R.id.ed_uid)).setText(EMAIL);
		((TextView) login.findViewById(R.id.ed_password)).setText(PASSWORD);
		click(login, R.id.btn_login);
		waitFor(login::isFinishing);
		Intent back = nextStarted(login);
		// After logging in, LoginActivity finishes and starts the article screen again, so the URL
		// below must match the one from before.
		assertEquals(NewsInfoActivity.class.getName(), back.getComponent().getClassName());
		NewsInfoActivity again = start(NewsInfoActivity.class, back);
		assertEquals(url, shadowOf((WebView) again.findViewById(R.id.myWebView)).getLastLoadedUrl());
	}
}
