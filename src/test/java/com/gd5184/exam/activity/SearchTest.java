/*
 * Robolectric tests of searching and picking: the news saved in the user's collection and its
 * title filter, the course search by exam session, a major's course plan, and carrying a picked
 * course back into the order form on the main screen. Until the start screen has run, a pick is
 * refused because registration is closed. Robolectric only records the screens that clicks start,
 * so each test starts the next screen from the recorded intent and passes results back itself.
 */
package com.gd5184.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

	private static ListView list(Activity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.my_list)).getRefreshableView();
	}

	private static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	private static String cell(ListView list, int i, int id) {
		return ((TextView) row(list, i).findViewById(id)).getText().toString();
	}

	/** Runs the start screen, which stores the base data and the registration status. */
	private static void startUp() throws Exception {
		// The phone-state permission is granted before the start screen runs.
		shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		LoadingActivity loading = start(LoadingActivity.class);
		waitFor(loading::isFinishing);
		// Taking this intent off the queue keeps it from being read later as another screen's
		// intent.
		nextStarted(loading); // the main screen it opens
	}

	/** Exam-course search on the July session (tab 3), without a key. */
	private static SearchListActivity searchJuly() throws Exception {
		SearchListActivity search = start(SearchListActivity.class);
		click(search, R.id.rgb_btn3);
		click(search, R.id.btn_search);
		// With no key, the July session lists two courses.
		waitFor(() -> list(search).getCount() == 2);
		return search;
	}

	@Test
	public void collectionsListTheUsersNewsAndTheSearchFieldFilters() throws Exception {
		login("lisi@example.com", "654321");
		MainActivity main = start(MainActivity.class);
		// FragmentPagerAdapter tags its fragments with android:switcher:, the pager id and the
		// position, so this is the third page.
		Fragment newsTab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2");
		ListView newsList = ((PullToRefreshListView) newsTab.getView().findViewById(R.id.my_list)).getRefreshableView();
		waitFor(() -> newsList.getCount() > 0);
		for (int i = 0; i < 2; i++) {
			// Clearing the toasts makes each save wait for its own success message.
			ShadowToast.reset();
			newsList.performItemClick(row(newsList, i), i, i);
			NewsInfoActivity info = start(NewsInfoActivity.class, nextStarted(main));
			click(info, R.id.title_ll_right);
			ShadowDialog.getLatestDialog().findViewById(R.id.dlg_ok).performClick();
			waitForToast("收藏成功");
		}

		CollectionActivity collection = start(CollectionActivity.class);
		ListView list = list(collection);
		waitFor(() -> list.getCount() == 2);
		assertEquals("教材目录更新", cell(list, 0, R.id.tv_title));
		assertEquals("4月考试报考预告", cell(list, 1, R.id.tv_title));
		((TextView) collection.findViewById(R.id.ed_seach)).setText("报考");
		waitFor(() -> list.getCount() == 1);
		assertEquals("4月考试报考预告", cell(list, 0, R.id.tv_title));
	}

	/** The search's reply closes a popup that is not showing: nothing is left polling afterwards. */
	@Test
	public void aCollectionsSearchLeavesNoTaskRunning() throws Exception {
		login(EMAIL, PASSWORD);
		CollectionActivity collection = start(CollectionActivity.class);
		waitFor(() -> !collection.loadingHelper.isShowing());
		ShadowToast.reset();
		((TextView) collection.findViewById(R.id.ed_seach)).setText("没有这样的标题");
		waitForToast("当前无数据");
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idleFor(Duration.ofSeconds(1));
		// After the reply, one idle second must leave no task scheduled on the main looper;
		// getNextScheduledTaskTime gives zero when none is queued.
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
	}

	@Test
	public void courseSearchListsTheTabsSessionAndFiltersByKey() throws Exception {
		SearchListActivity search = searchJuly();
		ListView list = list(search);
		assertEquals("马克思主义基本原理概论", cell(list, 0, R.id.tv_name));
		assertEquals("03709", cell(list, 0, R.id.tv_no));
		assertEquals("(C)", cell(list, 0, R.id.tv_ksjd));
		assertEquals("企业管理概论", cell(list, 1, R.id.tv_name));
		((TextView) search.findViewById(R.id.ed_search)).setText("企业");
		waitFor(() -> list.getCount() == 1);
		assertEquals("00144", cell(list, 0, R.id.tv_no));
		((TextView) search.findViewById(R.id.ed_search)).setText("英语");
		waitForToast("当前无数据");
		// A key with no match empties the list and shows the no-data toast.
		assertEquals(0, list.getCount());
	}

	@Test
	public void aPickedCourseFillsTheFirstSubjectOfTheOrderForm() throws Exception {
		login(EMAIL, PASSWORD);
		startUp();
		// MainActivity is set up and then paused, so it is the screen the search returns to.
		// Resuming it below lets it act on the pick by starting SelectKmListActivity.
		ActivityController<MainActivity> back = Robolectric.buildActivity(MainActivity.class).setup().pause();
		SearchListActivity search = searchJuly();
		row(list(search), 1).findViewById(R.id.btn_ok).performClick();
		assertTrue(search.isFinishing());

		MainActivity main = back.resume().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent pick = nextStarted(main);
		assertEquals(SelectKmListActivity.class.getName(), pick.getComponent().getClassName());
		SelectKmListActivity picker = start(SelectKmListActivity.class, pick);
		ListView list = list(picker);
		waitFor(() -> list.getCount() == 1);
		// The picker first shows only the picked course; nav_no then shows the full list.
		assertEquals("00144", cell(list, 0, R.id.tv_sjid));
		click(picker, R.id.nav_no);
		waitFor(() -> list.getCount() > 1);
		List<String> codes = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++)
			codes.add(cell(list, i, R.id.tv_sjid));
		// The list must hold six codes, and six distinct ones, so it has no duplicates.
		assertEquals(codes.toString(), 6, new HashSet<String>(codes).size());
		assertEquals(codes.toString(), 6, codes.size());

		int i = codes.indexOf("00144");
		list.performItemClick(row(list, i), i, i);
		assertTrue(picker.isFinishing());
		// The picker's result is passed back to the main screen by hand, and it fills the first
		// subject.
		shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("企业管理概论", text(main, R.id.tv_km1));
		assertEquals("00144", text(main, R.id.tv_no1));
	}

	@Test
	public void pickingACourseNeedsAnOpenRegistrationAndALogin() throws Exception {
		SearchListActivity closed = searchJuly();
		row(list(closed), 0).findViewById(R.id.btn_ok).performClick();
		// Before the start screen has run, registration is closed: the pick only shows a toast,
		// and the search stays open.
		assertEquals("现不是报考时间", ShadowToast.getTextOfLatestToast());
		assertTrue(!closed.isFinishing());

		startUp();
		SearchListActivity open = searchJuly();
		row(list(open), 0).findViewById(R.id.btn_ok).performClick();
		// With registration open but no login, the pick opens the login screen.
		assertEquals(LoginActivity.class.getName(), nextStarted(open).getComponent().getClassName());
	}

	@Test
	public void aMajorsCoursePlanListsItsCoursesAndNote() throws Exception {
		QueryKmListActivity query = start(QueryKmListActivity.class);
		((TextView) query.findViewById(R.id.ed_seach)).setText("工商");
		ListView majors = list(query);
		waitFor(() -> majors.getCount() == 1);
		assertEquals("A020202", cell(majors, 0, R.id.tv_zydm));
		majors.performItemClick(row(majors, 0), 0, 0);

		KmInfoListActivity plan = start(KmInfoListActivity.class, nextStarted(query));
		// This screen's list is a plain ListView, not one wrapped for pull-to-refresh.
		ListView courses = (ListView) plan.findViewById(R.id.my_list);
		waitFor(() -> courses.getAdapter().getCount() == 6); // five courses and the footer
		assertEquals("001", cell(courses, 0, R.id.tv_no));
		assertEquals("中国近现代史纲要", cell(courses, 0, R.id.tv_kcmc));
		// The fifth course shows that its credit is not counted.
		assertEquals("不计", cell(courses, 4, R.id.tv_xf));
		assertEquals("注：实践课程由主考学校另行安排", text(plan, R.id.bz));
	}
}
