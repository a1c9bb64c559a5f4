/*
 * Robolectric tests of the score list and the seat list. A logged-in user with an exam number sees
 * the rows the server returns, and a seat's map button opens a view intent for its location. A
 * user without an exam number gets the server's message on both screens and an empty list.
 */
package com.gd5184.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest extends AppTest {

	private static ListView list(Activity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.my_list)).getRefreshableView();
	}

	/** Waits until the screen's list holds n rows and returns the first, bound by its adapter. */
	private static View firstRow(Activity activity, int n) throws Exception {
		ListView list = list(activity);
		// Waits for the exact row count, then binds the first row into a new view.
		waitFor(() -> list.getAdapter().getCount() == n);
		return list.getAdapter().getView(0, null, list);
	}

	private static String shown(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void scoresOfExamNumberAreListed() throws Exception {
		login(EMAIL, PASSWORD);
		View row = firstRow(start(HistoricalListActivity.class), 3);
		assertEquals("00015", shown(row, R.id.kmdm));
		assertEquals("英语（二）", shown(row, R.id.kmmc));
		assertEquals("65", shown(row, R.id.score));
		assertEquals("2026-10-24", shown(row, R.id.kstime));
	}

	@Test
	public void seatIsListedAndMapButtonOpensItsLocation() throws Exception {
		login(EMAIL, PASSWORD);
		MySeatListActivity seats = start(MySeatListActivity.class);
		View row = firstRow(seats, 2);
		assertEquals("张三", shown(row, R.id.tv_uname));
		assertEquals("广州市第一考点", shown(row, R.id.tv_kcmc));
		assertEquals("23", shown(row, R.id.tv_zwh));
		assertEquals("英语（二）", shown(row, R.id.tv_kmmc));
		row.findViewById(R.id.btn_to_map).performClick();
		Intent map = nextStarted(seats);
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// The place name is percent-encoded with Uri.encode, matching the map link, and follows
		// the seat's coordinates.
		assertTrue(map.getDataString(), map.getDataString().contains("location=23.129,113.264&title=" + Uri.encode("广州市第一考点")));
	}

	@Test
	public void userWithoutExamNumberGetsServerMessage() throws Exception {
		login("lisi@example.com", "654321");
		start(HistoricalListActivity.class);
		waitForToast("请先在设置中填写准考证号");
		// Resetting the toasts makes the second wait match the seat screen's own message rather
		// than the first one.
		ShadowToast.reset();
		MySeatListActivity seats = start(MySeatListActivity.class);
		waitForToast("请先在设置中填写准考证号");
		assertEquals(0, list(seats).getAdapter().getCount());
	}
}
