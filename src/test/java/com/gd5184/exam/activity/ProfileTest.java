/*
 * Robolectric tests of the profile area: uploading an avatar from the camera, tapping the avatar
 * while logged out, and the feedback form's sending and checks. The avatar test registers a fresh
 * account through RegistrationActivity and logs in. It then follows the picture from the camera
 * reply through the upload to the stored preference, the server's file and a later login.
 */
package com.gd5184.exam.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.EditText;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.R;
import com.gd5184.exam.util.AppPrefs;

import java.io.InputStream;
import java.net.URL;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

	private static void fill(Activity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	/** Registers a new account through the screen (so shared seed users keep their picture). */
	private static String newUser() throws Exception {
		// The clock makes every run's email new, so registration never meets an existing account.
		String email = "t2p-" + System.nanoTime() + "@example.com";
		RegistrationActivity reg = start(RegistrationActivity.class);
		fill(reg, R.id.et_uid, email);
		fill(reg, R.id.et_password1, "pw");
		fill(reg, R.id.et_password2, "pw");
		fill(reg, R.id.et_phone, "13712345678");
		((CheckBox) reg.findViewById(R.id.cb_1)).setChecked(true);
		click(reg, R.id.btn_reg);
		waitFor(reg::isFinishing);
		return email;
	}

	@Test
	public void pickedAvatarIsUploadedSavedAndServed() throws Exception {
		String email = newUser();
		login(email, "pw");
		MainActivity main = start(MainActivity.class);
		click(main, R.id.user_image);
		assertTrue(main.photoPicker.isShowing());
		main.photoPicker.contentView.findViewById(R.id.btn_camera).performClick();
		Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
		Bitmap photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		// The camera result carries a 16 by 16 red bitmap under the data extra.
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		waitForToast("上传成功");
		String picture = new AppPrefs(context()).getPicture();
		assertTrue(picture, picture.matches("127\\.0\\.0\\.1:\\d+/pic/.+"));
		try (InputStream in = new URL("http://" + picture).openStream()) {
			// The served bytes must equal the image the screen encoded. The MIME decoder ignores
			// line breaks in the Base64 text.
			assertArrayEquals(Base64.getMimeDecoder().decode(main.avatarBase64), in.readAllBytes());
		}
		// A fresh login returns the same picture, so the server kept it for the account.
		assertEquals(picture, login(email, "pw").getPicture());
	}

	@Test
	public void loggedOutAvatarClickAsksToLogIn() throws Exception {
		MainActivity main = start(MainActivity.class);
		assertEquals("未登录", text(main, R.id.username));
		click(main, R.id.user_image);
		// When logged out, no photo picker is ever created, and the tap goes to the login screen
		// instead.
		assertNull(main.photoPicker);
		assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
	}

	@Test
	public void feedbackIsSent() throws Exception {
		InformationActivity info = start(InformationActivity.class);
		fill(info, R.id.et_name, "王五");
		fill(info, R.id.et_phone, "13812345678");
		fill(info, R.id.et_info, "希望增加成绩推送");
		click(info, R.id.btn_ok);
		waitFor(info::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackWithABadPhoneOrNoContentIsNotSent() throws Exception {
		InformationActivity info = start(InformationActivity.class);
		fill(info, R.id.et_name, "王五");
		// Seven digits fail the phone check. With a valid phone, content made only of spaces fails
		// next, and the screen stays open throughout.
		fill(info, R.id.et_phone, "1381234");
		fill(info, R.id.et_info, "内容");
		click(info, R.id.btn_ok);
		assertEquals("请填写正确的手机号！", ShadowToast.getTextOfLatestToast());
		fill(info, R.id.et_phone, "13812345678");
		fill(info, R.id.et_info, "   ");
		click(info, R.id.btn_ok);
		assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
		assertFalse(info.isFinishing());
	}
}
