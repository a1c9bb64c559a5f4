/*
 * Checks the main screen as reached through the start-up screen: tab and page sync, the exam
 * countdown, login gating of the home tiles, the sliding menu and key handling. startUp is shared
 * with other test classes that need the app launched the normal way.
 */
package com.gd5184.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;

import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

	/**
	 * Runs the start-up screen against the server, then opens the main screen it leads to. The
	 * clock is moved on while waiting, since the start-up hands over through a delayed post.
	 */
	static MainActivity startUp() throws Exception {
		// The start-up screen is given this permission before it runs.
		shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		LoadingActivity loading = start(LoadingActivity.class);
		waitFor(() -> {
			// Each poll also moves the clock on 5 ms, so the start-up screen's delayed hand-over
			// eventually runs.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
			return loading.isFinishing();
		});
		// Opens the main screen with the very intent the start-up screen sent, so its extras reach
		// the main screen.
		return start(MainActivity.class, nextStarted(loading));
	}

	@Test
	public void bottomTabsSwitchPagesAndPagesCheckTabs() throws Exception {
		MainActivity main = startUp();
		assertEquals(0, main.viewPager.getCurrentItem());
		click(main, R.id.main2);
		assertEquals(1, main.viewPager.getCurrentItem());
		click(main, R.id.main3);
		assertEquals(2, main.viewPager.getCurrentItem());
		// Setting the page from code must move the checked tab to match, the reverse of the clicks
		// above.
		main.viewPager.setCurrentItem(0);
		assertTrue(((RadioButton) main.findViewById(R.id.main1)).isChecked());
		assertFalse(((RadioButton) main.findViewById(R.id.main3)).isChecked());
	}

	@Test
	public void countdownShowsStartUpInfo() throws Exception {
		MainActivity main = startUp();
		LocalDate exam = LocalDate.parse(text(main, R.id.tv_kaoshi_time));
		// The shown day count must equal the days from today to the shown date, which must not be
		// in the past.
		assertEquals(ChronoUnit.DAYS.between(LocalDate.now(), exam), Long.parseLong(text(main, R.id.tv_kaoshi_days)));
		assertFalse(exam.isBefore(LocalDate.now()));
	}

	@Test
	public void homeTilesAskLoggedOutUsersToLogInFirst() throws Exception {
		MainActivity main = startUp();
		int[] tiles = { R.id.main_1, R.id.main_2, R.id.main_3, R.id.main_4, R.id.main_5, R.id.main_6, R.id.ly_mytime };
		Class<?>[] screens = { SearchListActivity.class, MovableListActivity.class, ExaminationInfoActivity.class,
				HistoricalListActivity.class, MySeatListActivity.class, QueryKmListActivity.class, MyTimesList2Activity.class };
		// Parallel to tiles and screens: a gated tile opens login while logged out, with its
		// screen passed under "class".
		boolean[] gated = { false, false, true, true, true, false, true };
		for (int i = 0; i < tiles.length; i++) {
			click(main, tiles[i]);
			Intent next = nextStarted(main);
			Class<?> expected = gated[i] ? LoginActivity.class : screens[i];
			assertEquals(expected.getName(), next.getComponent().getClassName());
			// Ungated tiles are expected to pass no "class" extra.
			assertEquals(gated[i] ? screens[i] : null, next.getSerializableExtra("class"));
		}
		login(EMAIL, PASSWORD);
		// After login every tile, gated or not, opens its screen directly.
		for (int i = 0; i < tiles.length; i++) {
			click(main, tiles[i]);
			assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
		}
	}

	@Test
	public void leftButtonOpensAndShutsTheSlidingMenu() throws Exception {
		MainActivity main = startUp();
		assertFalse(main.findViewById(R.id.ly_menu_1).isShown());
		click(main, R.id.imgbtn_left);
		// One second of looper time lets the menu's slide animation finish before visibility is
		// checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(main.findViewById(R.id.ly_menu_1).isShown());
		click(main, R.id.imgbtn_left);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(main.findViewById(R.id.ly_menu_1).isShown());
	}

	@Test
	public void keysOtherThanBackGoOnToTheSystem() throws Exception {
		MainActivity main = startUp();
		KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
		// false means the main screen leaves the key for the system to handle.
		assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
	}
}
