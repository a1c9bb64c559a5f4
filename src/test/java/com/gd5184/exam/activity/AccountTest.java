/*
 * Exercises registration, login, logout, password recovery and change, and exam-number settings
 * against the local server. The shared account EMAIL/PASSWORD is used only where nothing on it
 * changes. Tests that change passwords or exam numbers make a new account first, so the tests
 * don't affect each other in any order. Checks cover both the toasts and the session that AppPrefs
 * stores.
 */
package com.gd5184.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.gd5184.exam.util.AppPrefs;
import com.gd5184.exam.util.CryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

	private static void fill(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	/** Fills the registration form, agreed to the terms, and submits it. */
	private static RegistrationActivity register(String email, String pw, String pw2, boolean agree) {
		RegistrationActivity reg = start(RegistrationActivity.class);
		fill(reg, R.id.et_uid, email);
		fill(reg, R.id.et_password1, pw);
		fill(reg, R.id.et_password2, pw2);
		// The fixed phone is what the login test later expects to find in the session.
		fill(reg, R.id.et_phone, "13712345678");
		((CheckBox) reg.findViewById(R.id.cb_1)).setChecked(agree);
		click(reg, R.id.btn_reg);
		return reg;
	}

	/** Registers a new account through the screen and returns its e-mail. */
	private static String newUser(String pw) throws Exception {
		// nanoTime makes the address unique, so repeat runs against the same server data don't
		// meet the already-registered refusal.
		String email = "t2-" + System.nanoTime() + "@example.com";
		RegistrationActivity reg = register(email, pw, pw, true);
		waitFor(reg::isFinishing);
		return email;
	}

	private static void submitLogin(LoginActivity login, String email, String pw) {
		fill(login, R.id.ed_uid, email);
		fill(login, R.id.ed_password, pw);
		click(login, R.id.btn_login);
	}

	@Test
	public void registerThenLogInWithTheNewAccount() throws Exception {
		String email = "t2-" + System.nanoTime() + "@example.com";
		RegistrationActivity reg = register(email, "pw-one", "pw-one", true);
		waitFor(reg::isFinishing);
		assertEquals("请登录你的邮箱进行激活", ShadowToast.getTextOfLatestToast());
		// Logging in with the new account shows that registration took effect on the server.
		AppPrefs prefs = login(email, "pw-one");
		assertEquals("1", prefs.getLoginState());
		assertEquals(email, prefs.getEmail());
		assertEquals("13712345678", prefs.getMobphone());
		// The session is expected to hold the password in its CryptoUtil.encrypt form, not as
		// typed.
		assertEquals(CryptoUtil.encrypt("pw-one"), prefs.getPassword());
	}

	@Test
	public void registrationRefusesTakenEmailUnmatchedPasswordsAndUnagreedTerms() throws Exception {
		// EMAIL already exists, so the server refuses it and the screen stays open.
		RegistrationActivity reg = register(EMAIL, "x1", "x1", true);
		waitForToast("该邮箱已注册");
		assertFalse(reg.isFinishing());
		// Mismatched passwords and unagreed terms are read straight after the click, without
		// waitFor, so they are refused before any request.
		register("t2-new@example.com", "x1", "x2", true);
		assertEquals("两次密码输入不一样", ShadowToast.getTextOfLatestToast());
		register("t2-new@example.com", "x1", "x1", false);
		assertEquals("请查看《云帆学苑服务条款》", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginStartedForAScreenOpensItWithTheExtras() throws Exception {
		Intent ask = new Intent(context(), LoginActivity.class)
				.putExtra("class", MyMessageActivity.class).putExtra("type", "2");
		LoginActivity login = start(LoginActivity.class, ask);
		submitLogin(login, EMAIL, PASSWORD);
		waitFor(login::isFinishing);
		Intent next = nextStarted(login);
		// Login is expected to start the screen named in "class", with "type" carried over.
		assertEquals(MyMessageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("type"));
		assertEquals("1", new AppPrefs(context()).getLoginState());
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndStaysLoggedOut() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		submitLogin(login, EMAIL, "not-it");
		waitForToast("邮箱或密码错误");
		assertFalse(login.isFinishing());
		// The session is expected to stay logged out, with state "0", and no screen to be started.
		assertEquals("0", new AppPrefs(context()).getLoginState());
		assertNull(nextStarted(login));
	}

	@Test
	public void logoutAsksFirstThenClearsTheSession() throws Exception {
		login(EMAIL, PASSWORD);
		MainActivity main = start(MainActivity.class);
		assertEquals(EMAIL, text(main, R.id.username));
		click(main, R.id.ly_menu_7);
		// The first tap's dialog is cancelled, and the session must still be logged in.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dlg_cancel).performClick();
		assertEquals("1", new AppPrefs(context()).getLoginState());
		click(main, R.id.ly_menu_7);
		ShadowDialog.getLatestDialog().findViewById(R.id.dlg_ok).performClick();
		AppPrefs prefs = new AppPrefs(context());
		// Confirming clears state, email and uk, and the main screen updates its username and
		// hides the logout entry at once, without a restart.
		assertEquals("0", prefs.getLoginState());
		assertEquals("", prefs.getEmail());
		assertEquals("", prefs.getUk());
		assertEquals("未登录", text(main, R.id.username));
		assertEquals(View.GONE, main.findViewById(R.id.ly_menu_7).getVisibility());
	}

	@Test
	public void findPasswordSendsTheMailOrShowsTheServersRefusal() throws Exception {
		GetPasswordActivity unknown = start(GetPasswordActivity.class);
		// An unregistered address is expected to bring the server's refusal and leave the screen
		// open.
		fill(unknown, R.id.et_email, "nobody-t2@example.com");
		click(unknown, R.id.btn_ok);
		waitForToast("该邮箱未注册");
		assertFalse(unknown.isFinishing());
		GetPasswordActivity find = start(GetPasswordActivity.class);
		fill(find, R.id.et_email, EMAIL);
		click(find, R.id.btn_ok);
		waitFor(find::isFinishing);
		assertEquals("操作成功~请登录您的邮箱进行修改密码！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changedPasswordIsKeptAndLogsIn() throws Exception {
		// A new account keeps this change away from the shared PASSWORD that other tests use.
		String email = newUser("old-pw");
		login(email, "old-pw");
		PasswordSettingActivity set = start(PasswordSettingActivity.class);
		fill(set, R.id.et_oldpassword, "old-pw");
		fill(set, R.id.et_newpassword, "new-pw");
		fill(set, R.id.et_newpassword2, "new-pw");
		click(set, R.id.btn_ok);
		waitForToast("密码修改成功");
		assertEquals(CryptoUtil.encrypt("new-pw"), new AppPrefs(context()).getPassword());
		// After success the new-password field is expected to be emptied.
		assertEquals("", text(set, R.id.et_newpassword));
		assertEquals(email, login(email, "new-pw").getEmail());
	}

	@Test
	public void wrongOldPasswordShowsTheServersMessage() throws Exception {
		login(EMAIL, PASSWORD);
		PasswordSettingActivity set = start(PasswordSettingActivity.class);
		fill(set, R.id.et_oldpassword, "not-it");
		fill(set, R.id.et_newpassword, "new-pw");
		fill(set, R.id.et_newpassword2, "new-pw");
		click(set, R.id.btn_ok);
		waitForToast("原密码错误");
		// A refused change must leave both the stored password and the server's password as they
		// were.
		assertEquals(CryptoUtil.encrypt(PASSWORD), new AppPrefs(context()).getPassword());
		assertEquals(EMAIL, login(EMAIL, PASSWORD).getEmail());
	}

	@Test
	public void examNumberAndPhoneAreSavedToServerAndPrefs() throws Exception {
		String email = newUser("pw");
		login(email, "pw");
		ZkzSettingActivity zkz = start(ZkzSettingActivity.class);
		// The screen is expected to show the account's email and registered phone before anything
		// is edited.
		assertEquals(email, text(zkz, R.id.tv_name));
		assertEquals("13712345678", text(zkz, R.id.et_tel));
		fill(zkz, R.id.et_no, "030116100002");
		fill(zkz, R.id.et_tel, "13600001111");
		click(zkz, R.id.btn_ok);
		waitForToast("资料修改成功");
		assertEquals("030116100002", new AppPrefs(context()).getZkzh());
		// A fresh login reads the number and phone back from the server, showing that they were
		// saved there and not only locally.
		AppPrefs again = login(email, "pw");
		assertEquals("030116100002", again.getZkzh());
		assertEquals("13600001111", again.getMobphone());
	}

	@Test
	public void unknownOrMalformedExamNumberIsNotSaved() throws Exception {
		String email = newUser("pw");
		login(email, "pw");
		ZkzSettingActivity zkz = start(ZkzSettingActivity.class);
		// A number too short to be valid is refused at once on the device; a well-formed but
		// unknown one is refused by the server.
		fill(zkz, R.id.et_no, "0101161");
		click(zkz, R.id.btn_ok);
		assertEquals("请填准正确准考证号", ShadowToast.getTextOfLatestToast());
		fill(zkz, R.id.et_no, "999999999999");
		click(zkz, R.id.btn_ok);
		waitForToast("准考证号不存在");
		assertEquals("", new AppPrefs(context()).getZkzh());
		assertEquals("", login(email, "pw").getZkzh());
	}

	@Test
	public void examNumberLooksUpTheCandidatesName() throws Exception {
		// Granted before the start-up screen, which is run first so that the main screen has its
		// start-up data.
		shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		login(EMAIL, PASSWORD);
		LoadingActivity loading = start(LoadingActivity.class);
		waitFor(loading::isFinishing);
		MainActivity main = start(MainActivity.class);
		View name = main.findViewById(R.id.tv_zkzname);
		fill(main, R.id.et_zkz, "010116100001");
		// Tapping tv_area sends the number typed in et_zkz for lookup; a found name appears in
		// tv_zkzname, and an unknown number hides it again.
		click(main, R.id.tv_area);
		waitFor(() -> name.getVisibility() == View.VISIBLE);
		assertEquals("张三", text(main, R.id.tv_zkzname));
		fill(main, R.id.et_zkz, "999999999999");
		click(main, R.id.tv_area);
		waitForToast("准考证号不存在");
		assertEquals(View.GONE, name.getVisibility());
	}
}
