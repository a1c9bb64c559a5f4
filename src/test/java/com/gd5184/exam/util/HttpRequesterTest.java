/*
 * Sends real requests through HttpRequester and HttpRequest and checks how replies turn into
 * results. The Handler copies each Message it gets into reply, which await waits on. A reply that
 * is not the expected JSON becomes what 404, and an unreachable server becomes what 0, each with
 * its error text. The upload test uses the HttpRequest callback interface and waits on the
 * volatile uploaded field.
 */
package com.gd5184.exam.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.NewsBean;
import com.gd5184.exam.bean.UserBean;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope rules every screen's handler rests on, through real requests. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest extends AppTest {

	/**
	 * Cleared to null before each new request, so await waits for the fresh reply instead of
	 * returning the old one.
	 */
	private Message reply;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// The Looper recycles a message once handleMessage returns, so a copy is kept instead
			// of msg itself.
			reply = Message.obtain(msg);
		}
	};

	private Message await() throws Exception {
		waitFor(() -> reply != null);
		return reply;
	}

	@Test
	public void brokenRepliesAndDeadServersBecomeErrors() throws Exception {
		// The about page's reply cannot be parsed as the JSON list, so it arrives as what 404 with
		// the network-error text.
		HttpRequester.getInstance().getList(ApiClient.aboutUrl, null, handler, NewsBean.class);
		Message html = await();
		assertEquals(404, html.what);
		assertEquals("网络异常！", html.obj);

		reply = null;
		// Nothing listens on port 1, so the connection fails and arrives as what 0 with the
		// communication-error text.
		HttpRequester.getInstance().getWithFlag("http://127.0.0.1:1/none?", null, handler, false, UserBean.class);
		Message dead = await();
		assertEquals(0, dead.what);
		assertEquals("通讯错误！", dead.obj);
	}

	/**
	 * volatile so a value set in the callback is seen by the test thread polling it in waitFor.
	 */
	private volatile String uploaded;

	@Test
	public void fileUploadHandsOnTheReplyBody() throws Exception {
		File file = File.createTempFile("upload", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "hello".getBytes("UTF-8"));
		HttpRequest request = new HttpRequest();
		// The first map gives the form field name and file path, the last one the field's content
		// type.
		request.setFileRequest(ApiClient.dataUrl, Collections.singletonMap("file", file.getPath()), null,
				Collections.singletonMap("file", "text/plain"));
		request.setCallback(new HttpRequest.HttpCallback() {
			public void onFailure(int code) {
				uploaded = "failure " + code;
			}

			public void onSuccess(int code, String body) {
				uploaded = body;
			}
		});
		request.send(HttpRequest.METHOD_POST_FILE);
		waitFor(() -> uploaded != null);
		// Success hands on the raw body; it starts with "{", so it is the server's JSON reply.
		assertTrue(uploaded, uploaded.startsWith("{"));
	}
}
