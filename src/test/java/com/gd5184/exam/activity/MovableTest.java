/*
 * Robolectric tests of the activity screens: the list with its two tabs, the detail page, the
 * name-and-phone sign-up dialog, and the add form with its wheel pickers and photo. Before every
 * test the user is logged in, and the list is opened and waited on until it has loaded rows, so
 * each test starts from a filled list held in acts and list. Robolectric only records the screens
 * that clicks start, so each test takes the recorded intent and starts the next screen itself.
 * Results are passed back to the list by hand in the same way.
 */
package com.gd5184.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.gd5184.exam.bean.MovableBean;
import com.gd5184.exam.view.wheelWidget.WheelView;
import com.refresh.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovableTest extends AppTest {

	private MovableListActivity acts;
	private ListView list;

	@Before
	public void openList() throws Exception {
		login(EMAIL, PASSWORD);
		openActs();
	}

	private void openActs() throws Exception {
		acts = start(MovableListActivity.class);
		// The list sits inside a pull-to-refresh wrapper; rows and clicks go to the inner ListView
		// it returns.
		list = ((PullToRefreshListView) acts.findViewById(R.id.my_list)).getRefreshableView();
		waitFor(() -> acts.movables.size() > 0);
	}

	private View row(int i) {
		// A null convertView makes the adapter inflate and bind a new row, so what is read
		// reflects the adapter's current data and not an earlier binding.
		return list.getAdapter().getView(i, null, list);
	}

	private static String shown(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Fills the sign-up dialog the last click opened and submits it. */
	private static Dialog signUp(String phone) {
		// Takes whichever dialog was shown last, so it must be called straight after the click
		// that opens the sign-up dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dlg_name)).setText("张三");
		((EditText) dialog.findViewById(R.id.dlg_phone)).setText(phone);
		dialog.findViewById(R.id.dlg_ok).performClick();
		return dialog;
	}

	private static String newPhone() {
		// Eleven digits taken from the clock, so each run signs up with a phone it has not used
		// before. For example, a nanoTime of 1234567890123 leaves 67890123 and gives 13967890123,
		// and %08d pads a short remainder, so 42 becomes 00000042.
		return "139" + String.format("%08d", System.nanoTime() % 100000000L);
	}

	@Test
	public void tabsListActsAndDetailSignUpCountsJoin() throws Exception {
		assertEquals("新生报考说明会", shown(row(0), R.id.tv_title));
		// The join count is read before signing up and compared with the count shown once the list
		// is reloaded below.
		int before = Integer.parseInt(shown(row(0), R.id.tv_join_nums));
		list.performItemClick(null, 0, 0);
		MovableInfoActivity info = start(MovableInfoActivity.class, nextStarted(acts));
		assertEquals("新生报考说明会", text(info, R.id.tv_title));
		assertEquals("广州市越秀区考试路1号", text(info, R.id.tv_address));
		click(info, R.id.btn_add);
		Dialog dialog = signUp(newPhone());
		waitForToast("报名成功");
		assertFalse(dialog.isShowing());
		// Reopening loads the list again, so the row shows the count as it now stands.
		openActs();
		assertEquals(before + 1, Integer.parseInt(shown(row(0), R.id.tv_join_nums)));

		click(acts, R.id.rgb_btn2);
		// The first tab's rows may still be in movables, so the wait also needs the page helper to
		// be hidden before the last row is read.
		waitFor(() -> acts.movables.size() > 0 && !acts.pageHelper.isShowing());
		MovableBean last = acts.movables.get(acts.movables.size() - 1);
		assertEquals("会计专业学习小组", last.getTitle());
	}

	@Test
	public void addedActWithPhotoShowsInSecondTab() throws Exception {
		click(acts, R.id.title_ll_right);
		Intent toAdd = nextStarted(acts);
		MovableAddActivity add = start(MovableAddActivity.class, toAdd);
		waitFor(() -> add.movableTypes != null);
		((EditText) add.findViewById(R.id.et_title)).setText("周末复习会");
		((EditText) add.findViewById(R.id.et_adr)).setText("天河区图书馆");
		((EditText) add.findViewById(R.id.et_content)).setText("一起复习<管理学原理>");
		for (int id : new int[] { R.id.tv_time, R.id.tv_cy, R.id.tv_jl }) {
			click(add, id);
			ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		}
		assertEquals("线上活动", text(add, R.id.tv_cy));
		assertEquals("QQ群交流", text(add, R.id.tv_jl));
		click(add, R.id.tv_photo);
		add.photoPicker.contentView.findViewById(R.id.btn_camera).performClick();
		Intent camera = shadowOf(add).getNextStartedActivity();
		// The camera reply carries a small bitmap under the data extra, the form in which the
		// capture intent returns a thumbnail.
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		shadowOf(add).receiveResult(camera, Activity.RESULT_OK, photo);
		// photoPath becomes non-empty once the picture has been handled, and only then is the
		// preview expected to be visible.
		waitFor(() -> !add.photoPath.isEmpty());
		assertEquals(View.VISIBLE, add.findViewById(R.id.img_photo).getVisibility());

		click(add, R.id.btn_ok);
		waitFor(add::isFinishing);
		assertEquals(900, shadowOf(add).getResultCode());
		// The add screen finished with result code 900, and that result is handed to the list by
		// hand; the list should then show the new activity first.
		shadowOf(acts).receiveResult(toAdd, 900, shadowOf(add).getResultIntent());
		waitFor(() -> acts.movables.size() > 0 && "周末复习会".equals(acts.movables.get(0).getTitle()));
		assertEquals("张三", shown(row(0), R.id.tv_founder));
		assertTrue(acts.movables.get(0).getPic_url().matches("http://.*/pic/act\\d+_\\d+\\.jpg"));
		list.performItemClick(null, 0, 0);
		MovableInfoActivity info = start(MovableInfoActivity.class, nextStarted(acts));
		WebView content = (WebView) ((ViewGroup) info.findViewById(R.id.info)).getChildAt(0);
		// The content is shown as HTML inside body, with the angle brackets typed into the form
		// escaped as entities.
		assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<body>一起复习&lt;管理学原理&gt;</body>"));
	}

	@Test
	public void rowSignUpRejectsSamePhoneTwiceKeepingDialogOpen() throws Exception {
		String phone = newPhone();
		row(1).findViewById(R.id.btn_add).performClick();
		signUp(phone);
		waitForToast("报名成功");
		row(1).findViewById(R.id.btn_add).performClick();
		Dialog again = signUp(phone);
		// A second sign-up with the same phone is refused, and the dialog stays open, unlike the
		// success case above.
		waitForToast("该手机号已报名此活动");
		assertTrue(again.isShowing());
	}

	@Test
	public void addFormAsksForTitleAndForModeBeforeItsChannel() throws Exception {
		MovableAddActivity add = start(MovableAddActivity.class);
		click(add, R.id.btn_ok);
		assertEquals("请填写活动名称", ShadowToast.getTextOfLatestToast());
		click(add, R.id.tv_jl);
		assertEquals("请选择参与活动方式", ShadowToast.getTextOfLatestToast());
		waitFor(() -> add.movableTypes != null);
		// Pairs of picker view and wheel index: mode at index 0, channel at index 0, then mode
		// changed to index 1, after which the channel is expected to be cleared.
		int[] picks = { R.id.tv_cy, 0, R.id.tv_jl, 0, R.id.tv_cy, 1 };
		for (int i = 0; i < picks.length; i += 2) {
			click(add, picks[i]);
			Dialog wheel = ShadowDialog.getLatestDialog();
			((WheelView) wheel.findViewById(R.id.wheel_text)).setCurrentItem(picks[i + 1]);
			wheel.findViewById(R.id.tv_ok).performClick();
		}
		assertEquals("线下活动", text(add, R.id.tv_cy));
		assertEquals("", text(add, R.id.tv_jl));
		((EditText) add.findViewById(R.id.et_title)).setText("周末复习会");
		((EditText) add.findViewById(R.id.et_adr)).setText("天河区图书馆");
		((EditText) add.findViewById(R.id.et_content)).setText("一起复习");
		click(add, R.id.tv_time);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		click(add, R.id.btn_ok);
		// With everything but the channel filled, submitting stops at the channel check.
		assertEquals("请选择交流方式", ShadowToast.getTextOfLatestToast());
	}
}
