/*
 * Base for the Robolectric screen tests, sharing one local exam server across the test classes of
 * a run. The app reads the server's address from system properties. Tests drive real activities
 * and click their views, and requests answer on other threads, so waitFor runs the main looper
 * until the expected state appears.
 */
package com.gd5184.exam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gd5184.exam.util.AppPrefs;
import com.gd5184.exam.activity.LoginActivity;

import examserver.ExamServer;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Starts the replacement server once and points the app at it; helpers to drive screens. */
public abstract class AppTest {
	public static final String EMAIL = "zhangsan@example.com";
	public static final String PASSWORD = "123456";

	@BeforeClass
	public static void startServer() {
		// The server starts only when no URL is set, so an already given server is used as it is
		// and the first class's server serves all later ones.
		if (System.getProperty("exam.webServerUrl") == null) {
			// Port 0 lets the server take any free port, which is read back for the URL.
			ExamServer server = ExamServer.start(0, "stubs/examserver/data");
			String url = "http://127.0.0.1:" + server.port() + "/";
			System.setProperty("exam.webServerUrl", url);
			// Web and app requests both go to the one local server.
			System.setProperty("exam.appServerUrl", url);
		}
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds, letting the request threads answer. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Allows 15 seconds for the server's answer before failing.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs the tasks posted to the main thread, where the answers from request threads are
			// handled.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			// The short sleep gives the request threads time to post their answers.
			Thread.sleep(20);
		}
	}

	protected static void waitForToast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Logs in through the login screen and returns the stored session. */
	protected static AppPrefs login(String email, String password) throws Exception {
		LoginActivity login = start(LoginActivity.class);
		((EditText) login.findViewById(R.id.ed_uid)).setText(email);
		((EditText) login.findViewById(R.id.ed_password)).setText(password);
		click(login, R.id.btn_login);
		// The login screen finishing is the sign of success; a refused login leaves it open and
		// ends in a timeout.
		waitFor(login::isFinishing);
		return new AppPrefs(context());
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		// setup() runs the activity through create, start, resume and becoming visible, so its
		// views are ready to use.
		return controller.setup().get();
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(context(), type));
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
	}

	protected static Intent nextStarted(Activity activity) {
		// Robolectric removes the intent as it returns it, so every call sees a newer start, or
		// null.
		return shadowOf(activity).getNextStartedActivity();
	}
}
