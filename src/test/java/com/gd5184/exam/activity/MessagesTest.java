/*
 * Checks the message screens against the server's data: the per-type summary of unread counts and
 * latest texts, each type's list, and read state. It also checks how a tapped push message while
 * the app is closed leads through the start-up screen to the messages, or to login. The helpers
 * wait on server answers, so each assertion sees the loaded data.
 */
package com.gd5184.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.gd5184.exam.application.ExamApplication;
import com.gd5184.exam.bean.MyMessageItemBean;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTest {

	/** Waits for the server's counts: type 0 always has unread ones, as no test here reads them. */
	private static MyMessageActivity openSummary() throws Exception {
		MyMessageActivity summary = start(MyMessageActivity.class);
		// The summary's type-0 count shows once the server answers. It is never empty here,
		// because no test opens that type's list and marks it read.
		waitFor(() -> !text(summary, R.id.tv_red_0).isEmpty());
		return summary;
	}

	private static MessageListActivity openList(MyMessageActivity summary, int row) throws Exception {
		click(summary, row);
		// The count is taken before the list opens, so either the empty-list toast or loaded rows
		// ends the wait.
		int toasts = ShadowToast.shownToastCount();
		MessageListActivity list = start(MessageListActivity.class, nextStarted(summary));
		waitFor(() -> ShadowToast.shownToastCount() > toasts || list.messageItems.size() > 0);
		return list;
	}

	@Test
	public void summaryShowsUnreadCountsAndLatestMessagePerType() throws Exception {
		// Different account, whose type-3 messages are empty.
		login("lisi@example.com", "654321");
		MyMessageActivity summary = openSummary();
		assertEquals("2", text(summary, R.id.tv_red_0));
		assertEquals("4月考试报名将于3月1日开始。", text(summary, R.id.tv_new_0));
		assertEquals("1", text(summary, R.id.tv_red_1));
		assertEquals("系统将于周六凌晨维护两小时。", text(summary, R.id.tv_new_1));
		// With no type-3 messages, the red dot is expected to be hidden and the latest text empty.
		assertEquals(View.GONE, summary.findViewById(R.id.tv_red_3).getVisibility());
		assertEquals("", text(summary, R.id.tv_new_3));
		MessageListActivity empty = openList(summary, R.id.ly_message_tx);
		assertEquals("当前无数据", ShadowToast.getTextOfLatestToast());
		assertEquals(0, empty.messageAdapter.getCount());
	}

	@Test
	public void listShowsMessagesOfItsTypeAndReadingClearsTheDot() throws Exception {
		login(EMAIL, PASSWORD);
		MyMessageActivity summary = openSummary();
		assertEquals(View.VISIBLE, summary.findViewById(R.id.tv_red_3).getVisibility());
		MessageListActivity list = openList(summary, R.id.ly_message_tx);
		// Tapping ly_message_tx is expected to open the list for type "3".
		assertEquals("3", list.messageType);
		assertEquals("提醒通知", text(list, R.id.tar_title));
		MyMessageItemBean seat = list.messageAdapter.getItem(0);
		assertEquals("座位已安排", seat.getTitle());
		ListView rows = list.refreshListView.getRefreshableView();
		// Positions in the list view count its header rows, so the first message sits at index
		// getHeaderViewsCount().
		View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
		assertEquals("座位已安排", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		// A fresh summary must show the type-3 dot gone, because opening the list marked those
		// messages read.
		assertEquals(View.GONE, openSummary().findViewById(R.id.tv_red_3).getVisibility());
	}

	/** A tapped push while the app is closed goes through start-up to the messages, or to log in first. */
	@Test
	public void tappedPushOpensMessagesThroughStartUp() throws Exception {
		Application app = (Application) context();
		// Runs logged out first, then logged in, since the login from the first pass would stay in
		// place.
		for (boolean loggedIn : new boolean[] { false, true }) {
			if (loggedIn)
				login(EMAIL, PASSWORD);
			// launchState 0 makes the app look not yet launched, as for a push tapped with the app
			// closed.
			ExamApplication.launchState = 0;
			PushAgent.getInstance(app).enable();
			UMessage message = new UMessage();
			message.custom = "2";
			// true delivers the message as tapped, which is expected to start the start-up screen
			// from the application.
			PushAgent.getInstance(app).deliver(message, true);
			Intent loading = shadowOf(app).getNextStartedActivity();
			assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
			MainActivity main = MainScreenTest.startUp();
			Intent next = nextStarted(main);
			// Once logged in, the main screen goes straight to messages; logged out, it goes to
			// login with MyMessageActivity under "class".
			assertEquals((loggedIn ? MyMessageActivity.class : LoginActivity.class).getName(), next.getComponent().getClassName());
			assertEquals(loggedIn ? null : MyMessageActivity.class, next.getSerializableExtra("class"));
			// The pending push is expected to be cleared once it has been handled, so the next
			// launch opens nothing extra.
			assertEquals("", ExamApplication.pendingMessage);
		}
	}
}
