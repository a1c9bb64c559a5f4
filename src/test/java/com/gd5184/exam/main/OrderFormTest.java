/*
 * Exercises the registration form on MainActivity's second tab: the admission-number lookup, area
 * and district pickers, subject selection, order submission and the order list it leads to.
 * openForm first runs LoadingActivity so base data such as areas is stored, then opens the tab and
 * keeps the form view in fields that tap and shown read. Subject choice goes through
 * SelectKmListActivity, whose result the test hands back to MainActivity by hand. The failure test
 * rewrites static ApiClient order URLs and restores them in finally.
 */
package com.gd5184.exam.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.gd5184.exam.activity.ExaminationInfoActivity;
import com.gd5184.exam.activity.LoadingActivity;
import com.gd5184.exam.activity.MainActivity;
import com.gd5184.exam.activity.SelectKmListActivity;
import com.gd5184.exam.application.ApiClient;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderFormTest extends AppTest {

	/**
	 * Set by openForm; every helper that taps or reads the form goes through it, so openForm must
	 * run first in each test.
	 */
	private MainActivity main;
	private View form;

	/** Loads the base data through the start screen (logged in or not), opens the registration page. */
	private void openForm(boolean loggedIn) throws Exception {
		// LoadingActivity must run for the base data, so it gets the same permission grant as in
		// the startup tests.
		shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		if (loggedIn)
			login(EMAIL, PASSWORD);
		LoadingActivity loading = start(LoadingActivity.class);
		waitFor(loading::isFinishing);
		main = start(MainActivity.class);
		click(main, R.id.main2);
		// sv_tab2 holds the whole form; the logged-out test checks that it is hidden.
		form = main.findViewById(R.id.sv_tab2);
	}

	private void tap(int id) {
		form.findViewById(id).performClick();
	}

	private String shown(int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	/** Confirms the wheel picker the last click opened (its first entry). */
	private static void confirmPicker() {
		Dialog picker = ShadowDialog.getLatestDialog();
		picker.findViewById(R.id.tv_ok).performClick();
	}

	private static ListView list(android.app.Activity activity) {
		// The PullToRefreshBase stub clears the id of its inner view, so my_list finds the wrapper
		// and getRefreshableView reaches the ListView.
		return ((PullToRefreshListView) activity.findViewById(R.id.my_list)).getRefreshableView();
	}

	@Test
	public void submittedOrderShowsInOrderList() throws Exception {
		openForm(true);
		assertEquals(View.VISIBLE, form.getVisibility());
		((EditText) form.findViewById(R.id.et_zkz)).setText("010116100001");
		tap(R.id.tv_area);
		confirmPicker();
		// The name field turns visible only after the lookup, which runs once an area is chosen.
		waitFor(() -> form.findViewById(R.id.tv_zkzname).getVisibility() == View.VISIBLE);
		assertEquals("张三", shown(R.id.tv_zkzname));
		assertEquals("广州市", shown(R.id.tv_area));
		tap(R.id.tv_city);
		confirmPicker();
		assertEquals("越秀区", shown(R.id.tv_city));

		tap(R.id.tv_km1);
		Intent pick = nextStarted(main);
		SelectKmListActivity subjects = start(SelectKmListActivity.class, pick);
		ListView subjectList = list(subjects);
		// The subject list for the chosen area holds six subjects.
		waitFor(() -> subjectList.getAdapter().getCount() == 6);
		subjectList.performItemClick(null, 0, 0);
		// Robolectric does not send the picker's result back by itself, so it is delivered to main
		// against the intent that started the picker.
		shadowOf(main).receiveResult(pick, 900, shadowOf(subjects).getResultIntent());
		// The first subject's code shows in the first subject slot.
		assertEquals("00015", shown(R.id.tv_no1));

		tap(R.id.btn_ok);
		waitFor(() -> "订单提交成功".equals(ShadowToast.getTextOfLatestToast()));
		// After a successful submit the form starts the order list screen.
		Intent next = nextStarted(main);
		assertEquals(ExaminationInfoActivity.class.getName(), next.getComponent().getClassName());
		ExaminationInfoActivity orders = start(ExaminationInfoActivity.class, next);
		ListView rows = list(orders);
		waitFor(() -> rows.getAdapter().getCount() > 0);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("010116100001", ((TextView) row.findViewById(R.id.tv_zkzh)).getText().toString());
		// The row joins city and district as "city(district)", and the subject as "name（code）".
		assertEquals("广州市(越秀区)", ((TextView) row.findViewById(R.id.tv_area)).getText().toString());
		assertEquals("英语（二）（00015）", ((TextView) row.findViewById(R.id.tv_subject1)).getText().toString());
		// A new order is unpaid; only the start of the status text is fixed.
		assertTrue(((TextView) row.findViewById(R.id.tv_orderstatus)).getText().toString().startsWith("未支付( 27 元"));
	}

	/** Creating or submitting the order against a dead server: the error shows, the spinner closes, nothing opens. */
	@Test
	public void failedOrderCallsShowTheErrorAndCloseTheSpinner() throws Exception {
		openForm(true);
		// Page position 1 of the view pager is the registration fragment, whose loadingDialog is
		// checked after each failure.
		MainTwoFragment two = (MainTwoFragment) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
		((EditText) form.findViewById(R.id.et_zkz)).setText("010116100001");
		tap(R.id.tv_area);
		confirmPicker();
		waitFor(() -> form.findViewById(R.id.tv_zkzname).getVisibility() == View.VISIBLE);
		tap(R.id.tv_city);
		confirmPicker();
		tap(R.id.tv_km1);
		Intent pick = nextStarted(main);
		SelectKmListActivity subjects = start(SelectKmListActivity.class, pick);
		waitFor(() -> list(subjects).getAdapter().getCount() > 0);
		list(subjects).performItemClick(null, 0, 0);
		shadowOf(main).receiveResult(pick, 900, shadowOf(subjects).getResultIntent());

		// Only ":port/" is kept, so the same dead port can be put into either URL.
		String createUrl = ApiClient.createPaymentOrderUrl, submitUrl = ApiClient.submitOrderUrl, dead;
		try (ServerSocket socket = new ServerSocket(0)) {
			dead = ":" + socket.getLocalPort() + "/";
		}
		try {
			// The first tap fails while creating the payment order.
			ApiClient.createPaymentOrderUrl = createUrl.replaceFirst(":\\d+/", dead);
			tap(R.id.btn_ok);
			waitForToast("通讯错误！");
			// The spinner shown for the request must be closed after the error.
			assertFalse(two.loadingDialog.isShowing());
			ApiClient.createPaymentOrderUrl = createUrl;
			// With order creation restored and submit broken, the second tap gets past creation
			// and fails on the submit call.
			ApiClient.submitOrderUrl = submitUrl.replaceFirst(":\\d+/", dead);
			// Old toasts and started intents are cleared so the checks below see only the second
			// tap.
			ShadowToast.reset();
			shadowOf(main).clearNextStartedActivities();
			tap(R.id.btn_ok);
			waitForToast("通讯错误！");
			assertNull(nextStarted(main));
			// The order-creation spinner, dropped by the dismiss before it, leaves no show task polling.
			ShadowLooper looper = shadowOf(Looper.getMainLooper());
			looper.idleFor(Duration.ofSeconds(1));
			// Duration.ZERO here means the main looper holds no task still waiting to run after
			// that second of idling.
			assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
		} finally {
			ApiClient.createPaymentOrderUrl = createUrl;
			ApiClient.submitOrderUrl = submitUrl;
		}
	}

	@Test
	public void submitChecksNumberAreaCityAndSubjectsInTurn() throws Exception {
		openForm(true);
		// The district picker needs a city first, so tapping it with no city only gives a toast.
		tap(R.id.tv_city);
		assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.et_zkz)).setText("999999999999");
		tap(R.id.btn_ok);
		// An unknown admission number is rejected by the lookup, and the name stays hidden.
		waitForToast("准考证号不存在");
		assertEquals(View.GONE, form.findViewById(R.id.tv_zkzname).getVisibility());

		((EditText) form.findViewById(R.id.et_zkz)).setText("010116100001");
		tap(R.id.btn_ok);
		// With a known number the submit checks move on to the missing city, then district, then
		// subjects, each tested after filling in the one before.
		waitForToast("请选择城市");
		assertEquals("张三", shown(R.id.tv_zkzname));
		tap(R.id.tv_area);
		confirmPicker();
		tap(R.id.btn_ok);
		assertEquals("请选择行政区", ShadowToast.getTextOfLatestToast());
		tap(R.id.tv_city);
		confirmPicker();
		tap(R.id.btn_ok);
		assertEquals("最少报考一个科目", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loggedOutUserSeesHintInsteadOfForm() throws Exception {
		openForm(false);
		// Logged out, the form is hidden and the tab's text shows a not-logged-in hint in its
		// place.
		assertEquals(View.GONE, form.getVisibility());
		assertEquals("您暂未登录", text(main, R.id.tv_tab2));
	}
}
