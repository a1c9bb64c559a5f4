package com.gd5184.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.db.ExamDbHelper;
import com.gd5184.exam.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppTest {

	@Before
	public void grant() {
		shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@Test
	public void startLoadsBaseDataAndRemembersLoginThenOpensMain() throws Exception {
		login(EMAIL, PASSWORD);
		LoadingActivity loading = start(LoadingActivity.class);
		waitFor(loading::isFinishing);
		Intent next = nextStarted(loading);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		AppPrefs prefs = new AppPrefs(context());
		assertEquals("1", prefs.getDataInitialized());
		assertEquals("1", prefs.getLoginState());
		assertEquals(EMAIL, prefs.getEmail());
		assertTrue(new ExamDbHelper(context()).queryAreas().size() > 0);
	}
}
