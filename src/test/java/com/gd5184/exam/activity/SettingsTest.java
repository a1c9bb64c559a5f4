/*
 * Robolectric tests of the settings and the main menu. They cover the push switch, with its image,
 * its stored value and its effect on tapped notifications. They also cover the version check at
 * start and from the menu, and the about page. The version tests start from MainScreenTest.startUp
 * and idle the main looper for a second so the start-up check can finish.
 */
package com.gd5184.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.application.ExamApplication;
import com.gd5184.exam.util.AppPrefs;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

	private static int shownImage(SettingActivity settings) {
		// Reads the resource the switch's drawable was created from, so the on and off images can
		// be told apart.
		return shadowOf(settings.pushButton.getDrawable()).getCreatedFromResId();
	}

	/** Tapping a push notification; returns the screen the app then starts, if any. */
	private static Intent tapPush() {
		// launchState is set to 1 on every call, so every delivery meets the same app state.
		ExamApplication.launchState = 1;
		UMessage message = new UMessage();
		message.custom = "1";
		PushAgent.getInstance(context()).deliver(message, true);
		// Returns null when the tap started no screen.
		return shadowOf((Application) context()).getNextStartedActivity();
	}

	@Test
	public void pushSwitchTurnsPushOffAndOnAndIsRemembered() throws Exception {
		SettingActivity settings = start(SettingActivity.class);
		assertEquals(R.drawable.nav_btn_in, shownImage(settings));
		click(settings, R.id.btn_message_pust);
		assertEquals(R.drawable.nav_btn_off, shownImage(settings));
		// When switched off, push is stored as 1 and a tapped notification opens nothing. When
		// switched back on, it is stored as 0 and the tap opens the message list.
		assertEquals(1, new AppPrefs(context()).getPush());
		assertNull(tapPush());
		settings = start(SettingActivity.class);
		// A new settings screen shows the stored off state.
		assertEquals(R.drawable.nav_btn_off, shownImage(settings));
		click(settings, R.id.btn_message_pust);
		assertEquals(R.drawable.nav_btn_in, shownImage(settings));
		assertEquals(0, new AppPrefs(context()).getPush());
		assertEquals(MyMessageActivity.class.getName(), tapPush().getComponent().getClassName());
	}

	@Test
	public void newerVersionFromInitOffersTheUpdateAndOpensItsDownload() throws Exception {
		MainActivity main = MainScreenTest.startUp();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Dialog startCheck = ShadowDialog.getLatestDialog();
		assertTrue(startCheck.isShowing());
		startCheck.findViewById(R.id.dlg_cancel).performClick();
		// Cancelling the start-up offer starts no download.
		assertNull(nextStarted(main));
		click(main, R.id.ly_menu_5);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("当前有新版本更新，是否更新？", ((TextView) dialog.findViewById(R.id.dlg_text)).getText().toString());
		dialog.findViewById(R.id.dlg_ok).performClick();
		Intent download = nextStarted(main);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://exam-app.example/download/exam-3.apk", download.getDataString());
	}

	@Test
	public void upToDateAppOnlySaysSo() throws Exception {
		MainActivity main = MainScreenTest.startUp();
		// Setting the version code to the latest stored one makes the app current, so neither the
		// start-up check nor the menu shows any dialog.
		main.versionCode = new AppPrefs(context()).getLatestVersionCode();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		click(main, R.id.ly_menu_5);
		assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aboutPageLoadsTheServersAboutPage() throws Exception {
		MainActivity main = MainScreenTest.startUp();
		click(main, R.id.ly_menu_6);
		AboutActivity about = start(AboutActivity.class, nextStarted(main));
		assertEquals("关于我们", text(about, R.id.tar_title));
		// The web view loads ApiClient.aboutUrl, and the left title button closes the page.
		assertEquals(ApiClient.aboutUrl, shadowOf((WebView) about.findViewById(R.id.myWebView)).getLastLoadedUrl());
		assertFalse(about.isFinishing());
		click(about, R.id.title_ll_left);
		assertTrue(about.isFinishing());
	}
}
