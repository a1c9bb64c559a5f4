/*
 * Detail view for one activity entry, passed in as a serialized MovableBean under the
 * "MovableBean" extra. Text fields and the picture are filled from the bean, and its content is
 * escaped into a small HTML page shown in a WebView. The favorite and sign-up listeners receive
 * this activity, and sign-up replies go to signupHandler. onCreate reads the bean first, because
 * bindData uses it after the views and listeners are set up.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.MovableBean;
import com.gd5184.exam.dialog.AddContactDialog;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.gd5184.exam.util.ImageLoader;

public class MovableInfoActivity extends BaseActivity {

	Context context;

	MovableBean movable;

	AppPrefs userPrefs;

	LoadingPopup pageHelper;

	AddContactDialog contactDialog;

	private TextView titleView, endTimeView, joinNumView, founderView, actTimeView, addressView;

	private ImageView picView;

	private WebView contentWebView;

	private LinearLayout infoLayout;

	private LinearLayout.LayoutParams webLayoutParams;

	private Button addButton;

	private TextView headerTitleView;

	LinearLayout backLayout;

	private LinearLayout rightLayout;

	/**
	 * Created with this activity so the sign-up reply can reach the popup and views declared here.
	 */
	Handler signupHandler = new MovableInfoSignupHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_movable_info);
		context = this;
		movable = (MovableBean) getIntent().getExtras().getSerializable("MovableBean");
		initViews();
		initListeners();
		// 绑定接口数据
		bindData();
	}

	private void initViews() {
		userPrefs = new AppPrefs(context);
		pageHelper = new LoadingPopup(context);
		pageHelper.setMaskVisible(true);

		contactDialog = new AddContactDialog(context);

		backLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		rightLayout = (LinearLayout) findViewById(R.id.title_ll_right);

		headerTitleView = (TextView) findViewById(R.id.tar_title);
		headerTitleView.setText("活动详情");

		addButton = (Button) findViewById(R.id.btn_add);

		titleView = (TextView) findViewById(R.id.tv_title);
		endTimeView = (TextView) findViewById(R.id.tv_endTimes);
		joinNumView = (TextView) findViewById(R.id.tv_join_nums);
		founderView = (TextView) findViewById(R.id.tv_founder);
		actTimeView = (TextView) findViewById(R.id.tv_actTime);
		addressView = (TextView) findViewById(R.id.tv_address);

		picView = (ImageView) findViewById(R.id.iv_pic_url);

		infoLayout = (LinearLayout) findViewById(R.id.info);

		// This lookup is replaced in bindData, which puts a new WebView into infoLayout.
		contentWebView = (WebView) findViewById(R.id.text_WebView);

		/** 定义Webview的布局 */
		webLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	private void initListeners() {
		backLayout.setOnClickListener(new MovableInfoCloseListener(this));
		rightLayout.setOnClickListener(new MovableInfoFavoriteClickListener(this));

		addButton.setOnClickListener(new MovableInfoSignupClickListener(this));
	}

	private void bindData() {
		titleView.setText(movable.getTitle());
		endTimeView.setText(movable.getEndTimes());
		joinNumView.setText(movable.getJoin_nums());
		founderView.setText(movable.getFounder());
		actTimeView.setText(movable.getActTime());
		addressView.setText(movable.getAddress());
		// The picture is loaded through the cached path, unlike the uncached avatar load on the
		// home screen.
		ImageLoader.displayCached(movable.getPic_url(), picView);
		// 活动内容设置
		infoLayout.removeAllViews();
		contentWebView = new WebView(context);
		contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
		contentWebView.setScrollbarFadingEnabled(true);
		contentWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// JavaScript must be on for the inline script at the end of the page to set the line
		// height.
		contentWebView.getSettings().setJavaScriptEnabled(true);
		contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		contentWebView.getSettings().setDefaultFontSize(14);
		infoLayout.addView(contentWebView, webLayoutParams);
		// The content is escaped with htmlEncode, so markup inside it shows as literal text:
		// content "<b>Hi</b>" is displayed as "<b>Hi</b>", not bold. The trailing script sets the
		// body line height to 1.6.
		String html = "<html> \n<head> \n" + "<style type=\"text/css\"> \n"
				+ "body {background-color: #ffffff;text-align:justify}\n" + "</style> \n" + "</head> \n"
				+ "<body>" + TextUtils.htmlEncode(movable.getContent()) + "</body> \n" + "<script>  document.body.style.lineHeight = 1.6 </script> \n </html>";

		// A null base URL and null history URL are passed, and the page is read as UTF-8 to match
		// the default encoding set above.
		contentWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

}
