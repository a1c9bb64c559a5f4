/*
 * Robolectric tests of the exam order list: paying an order for both the unpaid and the paid
 * answer, and deleting an order from a row the adapter has reused. Setup grants the phone-state
 * permission, logs in and runs the start screen until it finishes. It then places an order
 * straight through ApiClient and opens ExaminationInfoActivity, waiting until its orders have
 * loaded. The tests read and change the screen's orders list and adapter directly.
 */
package com.gd5184.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import payment.PayService;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppTest {

	private ExaminationInfoActivity screen;
	private ListView list;

	/** Logs in, starts the app (registration status), places one unpaid order and opens the list. */
	@Before
	public void openOrders() throws Exception {
		shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		AppPrefs prefs = login(EMAIL, PASSWORD);
		LoadingActivity loading = start(LoadingActivity.class);
		waitFor(loading::isFinishing);
		placeOrder(prefs, "");
	}

	/** Places an unpaid order for English and the given second subject, then opens the list. */
	private void placeOrder(AppPrefs prefs, String km2) throws Exception {
		// A one-element array lets the anonymous handler pass the reply back to the waiting code.
		Message[] reply = new Message[1];
		ApiClient.createOrder(prefs.getUk(), prefs.getEmail(), "010116100001", "01", "0101", "00015", km2, "", "",
				new Handler(Looper.getMainLooper()) {
					@Override
					public void handleMessage(Message msg) {
						// The message is copied because Android recycles a message once
						// handleMessage returns.
						reply[0] = Message.obtain(msg);
					}
				});
		waitFor(() -> reply[0] != null);
		// Any reply other than what equal to 1 stops the test before the list is opened.
		assertEquals(1, reply[0].what);
		screen = start(ExaminationInfoActivity.class);
		list = ((PullToRefreshListView) screen.findViewById(R.id.my_list)).getRefreshableView();
		waitFor(() -> screen.orders.size() > 0);
	}

	/** The newest order's row, bound by the screen's adapter. */
	private View firstRow() {
		return list.getAdapter().getView(0, null, list);
	}

	private static String status(View row) {
		return ((TextView) row.findViewById(R.id.tv_orderstatus)).getText().toString();
	}

	@Test
	public void unpaidAnswerShowsFailureAndReloadsList() throws Exception {
		View pay = firstRow().findViewById(R.id.btn_zhifu);
		assertEquals(View.VISIBLE, pay.getVisibility());
		// Emptying the list first means a non-empty list after the click can only come from the
		// reload that the failure triggers. The pay button bound earlier is still the one clicked.
		screen.orders.clear();
		screen.adapter.notifyDataSetChanged();
		pay.performClick();
		waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) && screen.orders.size() > 0);
		assertTrue(status(firstRow()).startsWith("未支付( 27 元"));
	}

	@Test
	public void paidAnswerMarksOrderPaid() throws Exception {
		// Paid answers are switched on only for this block, and finally switches them off so other
		// tests see unpaid orders.
		PayService.setPaid(true);
		try {
			firstRow().findViewById(R.id.btn_zhifu).performClick();
			waitFor(() -> screen.orders.get(0).getOrderstatus() == 1);
		} finally {
			PayService.setPaid(false);
		}
		assertEquals("支付成功，数据可能没实时同步，如显示未支付请稍后刷新数据！", ShadowToast.getTextOfLatestToast());
		View row = firstRow();
		assertEquals("已支付( 27 元) ", status(row));
		// A paid row hides both the pay button and the delete button.
		assertEquals(View.GONE, row.findViewById(R.id.btn_zhifu).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.btn_del).getVisibility());
	}

	/** A row reused for an order with more subjects shows them all; delete takes only its own order. */
	@Test
	public void recycledRowShowsEverySubjectAndDeleteRemovesOnlyItsOrder() throws Exception {
		placeOrder(new AppPrefs(context()), "03708");
		String older = screen.orders.get(1).getOid(), newer = screen.orders.get(0).getOid();
		// Binds the older, one-subject order into a new row, then reuses that same view for the
		// newer order, which has a second subject. The second subject must become visible again
		// rather than keep the earlier INVISIBLE.
		View row = screen.adapter.getView(1, null, list);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_subject2).getVisibility());
		screen.adapter.getView(0, row, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.tv_subject2).getVisibility());
		assertEquals("中国近现代史纲要（03708）", ((TextView) row.findViewById(R.id.tv_subject2)).getText().toString());
		row.findViewById(R.id.btn_del).performClick();
		// Delete on the reused row must remove the newer order at index 0, which leaves the older
		// one first.
		waitFor(() -> screen.orders.size() > 0 && !screen.orders.get(0).getOid().equals(newer));
		assertEquals(older, screen.orders.get(0).getOid());
	}
}
