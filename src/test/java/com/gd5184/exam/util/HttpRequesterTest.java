package com.gd5184.exam.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gd5184.exam.AppTest;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.NewsBean;
import com.gd5184.exam.bean.SearchBean;
import com.gd5184.exam.bean.UserBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope rules every screen's handler rests on, through real requests. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest extends AppTest {

	private Message reply;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			reply = Message.obtain(msg);
		}
	};

	private Message await() throws Exception {
		waitFor(() -> reply != null);
		return reply;
	}

	@Test
	public void beanRepliesCarryTheBeanOrTheServersMessage() throws Exception {
		ApiClient.login(EMAIL, CryptoUtil.encode(PASSWORD), handler);
		Message ok = await();
		assertEquals(1, ok.what);
		assertEquals(EMAIL, ((UserBean) ok.obj).getEmail());

		reply = null;
		ApiClient.login(EMAIL, CryptoUtil.encode("wrong"), handler);
		Message refused = await();
		assertTrue(refused.what != 1);
		assertTrue(refused.obj instanceof String && !((String) refused.obj).isEmpty());
	}

	@Test
	public void listRepliesAreParsedWithEncodedValues() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cid", "1");
		params.put("p", "1");
		HttpRequester.getInstance().getRaw(ApiClient.newsUrl, params, handler, NewsBean.class);
		Message news = await();
		assertEquals(1, news.what);
		assertEquals(20, ((List<?>) news.obj).size());

		reply = null;
		params.clear();
		params.put("k", "英语（二）");
		params.put("mk", "1");
		HttpRequester.getInstance().getRaw(ApiClient.searchUrl, params, handler, SearchBean.class);
		Message found = await();
		assertEquals(1, found.what);
		assertEquals("00015", ((SearchBean) ((List<?>) found.obj).get(0)).getKmdm());
	}

	@Test
	public void brokenRepliesAndDeadServersBecomeErrors() throws Exception {
		HttpRequester.getInstance().getRaw(ApiClient.aboutUrl, null, handler, NewsBean.class);
		Message html = await();
		assertEquals(404, html.what);
		assertEquals("网络异常！", html.obj);

		reply = null;
		HttpRequester.getInstance().getWithFlag("http://127.0.0.1:1/none?", null, handler, false, UserBean.class);
		Message dead = await();
		assertEquals(0, dead.what);
		assertEquals("通讯错误！", dead.obj);
	}
}
