/*
 * Displays one news item in a WebView, loading the URL of the NewsBean passed in the launching
 * intent, with a progress bar that tracks page loading. Links clicked in the page open in the same
 * WebView, and downloads are handed to an outside app through ACTION_VIEW. onCreate reads the bean
 * and the "where" flag before initViews, because initViews loads the news URL. The title bar's
 * right button is wired to a favorite listener that receives this activity.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.NewsBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;

/**
 * 资讯详情
 * 
 */
public class NewsInfoActivity extends BaseActivity {

	private static final String TAG = NewsInfoActivity.class.getSimpleName();

	Context context;
	/**
	 * 顶部布局
	 */
	private LinearLayout titleLeftLayout;
	LinearLayout titleRightLayout;
	private TextView titleText;

	AppPrefs userSession;
	LoadingPopup loadingHelper;

	NewsBean news;
	boolean isFromList = false; // 是收藏过来的 还是从新闻  
	
	// WebView 控件
	private WebView webView;
	private ProgressBar progressBar;
	// 存放网页缓存的文件夹
	private static final String WEBCACHE_DIR = "/webcache";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_info);
		context = this;
		
		// The intent must carry extras holding a serializable NewsBean under "NewsBean";
		// getBoolean returns false when "where" is absent.
		news = (NewsBean) getIntent().getExtras().getSerializable("NewsBean");
		isFromList = getIntent().getExtras().getBoolean("where");
		
		initViews();
		bindListeners();
	}
	
	Handler handler = new NewsInfoFavoriteHandler(this);


	/**
	 * 初始化 views
	 */
	private void initViews() {
		userSession = new AppPrefs(context);
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);

		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleRightLayout = (LinearLayout) findViewById(R.id.title_ll_right);
		titleText = (TextView) findViewById(R.id.tar_title);

		titleText.setText("资讯详情");

		webView = (WebView) findViewById(R.id.myWebView);
		progressBar = (ProgressBar) findViewById(R.id.pb);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(news.getUrl()); 	// 最开始加载 源网址
		webView.setWebViewClient(new NewsWebViewClient());
		webView.setWebChromeClient(new NewsChromeClient());
		webView.setDownloadListener(new NewsDownloadListener());
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);  	// 提高渲染优先级
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); 	// 根据cache-control决定是否从网络上取数据
		webView.getSettings().setDomStorageEnabled(true); 				// 开启 DOM storage API 功能
		webView.getSettings().setDatabaseEnabled(true);   				// 开启 database storage API 功能
		// Web storage goes in a webcache folder under the app's private files directory: a files
		// directory of /a/files gives /a/files/webcache. The same path serves the database and the
		// application cache.
		String cacheDirPath = getFilesDir().getAbsolutePath() + WEBCACHE_DIR;
		webView.getSettings().setDatabasePath(cacheDirPath); 			// 设置数据库缓存路径
		webView.getSettings().setAppCachePath(cacheDirPath); 			// 设置  Application Caches 缓存目录
		webView.getSettings().setAppCacheEnabled(true);   				// 开启 Application Caches 功能
	}

	private void bindListeners() {
		// 叉关闭
		titleLeftLayout.setOnClickListener(new NewsInfoCloseListener(this));
		// 收藏
		titleRightLayout.setOnClickListener(new NewsInfoFavoriteClickListener(this));
	}

	// 监听 网页
	private class NewsWebViewClient extends WebViewClient {

		/**
		 * Loading the URL here and returning true keeps each clicked link inside this WebView
		 * instead of passing it to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

	}

	// 监听 下载
	private class NewsDownloadListener implements DownloadListener {

		/**
		 * The URL is passed to whatever app handles ACTION_VIEW for it; this activity does not
		 * save the file itself.
		 */
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			// 用户选择支持下载的浏览器进行下载
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

	// 监听进度变化
	private class NewsChromeClient extends WebChromeClient {

		/**
		 * The bar shows the value from 0 to 100. At 100 it is hidden, and any lower value shows it
		 * again, so a new navigation brings it back.
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// 将新的进度值显示在进度条上
			progressBar.setProgress(newProgress);

			// 当进度读取到100%时隐藏进度条，否则将其显示出来
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			} else {
				if (progressBar.getVisibility() == View.GONE) {
					progressBar.setVisibility(View.VISIBLE);
				}
			}
			super.onProgressChanged(view, newProgress);
		}
	}

}
