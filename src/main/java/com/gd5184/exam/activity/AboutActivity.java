/*
 * Shows a fixed about page in a WebView under a title bar whose right area is hidden and whose
 * left area gets a listener built with this activity. initViews wires the views and loads
 * ApiClient.aboutUrl with JavaScript, DOM storage, database storage and an app cache under the
 * app's files directory. The two inner clients keep link navigation inside the WebView and drive
 * the progress bar from load progress.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.application.ApiClient;

public class AboutActivity extends BaseActivity {
	private static final String TAG = AboutActivity.class.getSimpleName();
	/**
	 * Appended to getFilesDir(), so the database path and the app cache path both resolve to the
	 * same webcache folder under the files directory.
	 */
	private static final String webCacheDir = "/webcache";
	
	private LinearLayout titleLeftLayout, titleRightLayout;
	private WebView webView;
	private ProgressBar progressBar;
	private Context context;
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is shared with the news detail screen and must provide the title, WebView and
		// progress bar ids looked up in initViews.
		setContentView(R.layout.activity_news_info);
		context = this;
		initViews();
		initListeners();
	}
	private void initViews(){
		
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleRightLayout =(LinearLayout)findViewById(R.id.title_ll_right);
		// INVISIBLE rather than GONE keeps the right area's width, so the title stays where the
		// layout places it.
		titleRightLayout.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.tar_title);
		titleView.setText("关于我们");		
		webView = (WebView) findViewById(R.id.myWebView);
		progressBar = (ProgressBar) findViewById(R.id.pb);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(ApiClient.aboutUrl);
		webView.setWebViewClient(new UrlLoadingWebViewClient());
		webView.setWebChromeClient(new ProgressWebChromeClient());
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 缓存模式如下：
		// LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
		// LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
		// LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
		// LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// 开启DOM storage API 功能
		webView.getSettings().setDomStorageEnabled(true);
		// 开启database storage API功能
		webView.getSettings().setDatabaseEnabled(true);
		String cacheDirPath = getFilesDir().getAbsolutePath() + webCacheDir;        
		//设置数据库缓存路径        
		webView.getSettings().setDatabasePath(cacheDirPath);         
		//设置  Application Caches 缓存目录
		webView.getSettings().setAppCachePath(cacheDirPath);          
		//开启 Application Caches 功能
		webView.getSettings().setAppCacheEnabled(true);  
	 
	}
	
	private void initListeners(){
		titleLeftLayout.setOnClickListener(new FinishOnClickListener(this));
		
	}
	private class UrlLoadingWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps every clicked link inside this WebView
			// instead of handing it to another app.
			view.loadUrl(url);
			return true;
		}

	}

	private class ProgressWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			progressBar.setProgress(newProgress);
			// At 100 the bar leaves the layout; any lower value shows it again, so a later link
			// load shows progress after an earlier one finished.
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
