/*
 * Runs LoadingActivity under Robolectric and checks each way startup can end. A good remembered
 * login leads to MainActivity with base data stored and the login kept in AppPrefs. A dead init or
 * base-data URL ends in the closing dialog and opens nothing. A remembered login the server
 * refuses clears the login but still opens the main screen. The dead-server test rewrites static
 * ApiClient URLs, so it restores them in a finally block for the tests that follow.
 */
package com.gd5184.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.db.ExamDbHelper;
import com.gd5184.exam.util.AppPrefs;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppTest {

	/**
	 * Runs before every test here, so each start of LoadingActivity finds READ_PHONE_STATE already
	 * granted on the Robolectric application.
	 */
	@Before
	public void grant() {
		shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@Test
	public void startLoadsBaseDataAndRemembersLoginThenOpensMain() throws Exception {
		login(EMAIL, PASSWORD);
		LoadingActivity loading = start(LoadingActivity.class);
		waitFor(loading::isFinishing);
		// The intent LoadingActivity started on finishing names the next screen; a successful
		// start must lead to MainActivity.
		Intent next = nextStarted(loading);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		AppPrefs prefs = new AppPrefs(context());
		assertEquals("1", prefs.getDataInitialized());
		assertEquals("1", prefs.getLoginState());
		assertEquals(EMAIL, prefs.getEmail());
		// Base data counts as loaded once the local database holds at least one area.
		assertTrue(new ExamDbHelper(context()).queryAreas().size() > 0);
	}

	/** A dead init or base-data call ends in the closing dialog; its OK closes the app. */
	@Test
	public void unreachableServerShowsClosingDialogWhoseOkFinishes() throws Exception {
		// The originals are kept because ApiClient's URL fields are static and shared by every
		// later test; the finally block puts them back.
		String initUrl = ApiClient.initUrl, dataUrl = ApiClient.dataUrl;
		String dead;
		// Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
		// so calls to it are refused. replaceFirst swaps the first ":digits/" for that port, for
		// example ":8080/" becomes ":54321/".
		try (ServerSocket socket = new ServerSocket(0)) {
			dead = ApiClient.appServerUrl.replaceFirst(":\\d+/", ":" + socket.getLocalPort() + "/");
		}
		try {
			ApiClient.initUrl = dead + "api/app2/init";
			closesOnServerDown();
			// init is restored before dataUrl is broken, so the second run gets past init and
			// fails on the base-data call instead.
			ApiClient.initUrl = initUrl;
			ApiClient.dataUrl = dead + "Data/data.json";
			closesOnServerDown();
			// After a failed base-data load the data-initialized flag stays "0", so the next start
			// loads again.
			assertEquals("0", new AppPrefs(context()).getDataInitialized());
		} finally {
			ApiClient.initUrl = initUrl;
			ApiClient.dataUrl = dataUrl;
		}
	}

	private static void closesOnServerDown() throws Exception {
		Dialog before = ShadowDialog.getLatestDialog();
		LoadingActivity loading = start(LoadingActivity.class);
		// The dialog from an earlier run can still be the latest one, so the wait is for a
		// different dialog that is showing.
		waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("服务器无响应，请稍后再打开程序", ((TextView) dialog.findViewById(R.id.dlg_text)).getText().toString());
		// The same message appears in the dialog text and as a toast.
		assertEquals("服务器无响应，请稍后再打开程序", ShadowToast.getTextOfLatestToast());
		dialog.findViewById(R.id.dlg_ok).performClick();
		assertTrue(loading.isFinishing());
		assertTrue(!dialog.isShowing());
		assertNull(nextStarted(loading));
	}

	/** A remembered login the server now refuses logs the user out but still opens the main screen. */
	@Test
	public void refusedRememberedLoginLogsOutAndContinues() throws Exception {
		login(EMAIL, PASSWORD);
		// A wrong stored password makes the remembered login fail against the server.
		new AppPrefs(context()).savePassword("stale");
		LoadingActivity loading = start(LoadingActivity.class);
		waitFor(loading::isFinishing);
		assertEquals("邮箱或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class.getName(), nextStarted(loading).getComponent().getClassName());
		AppPrefs prefs = new AppPrefs(context());
		assertEquals("0", prefs.getLoginState());
		// The refused login clears the stored uk to an empty string along with the login state.
		assertEquals("", prefs.getUk());
	}
}
