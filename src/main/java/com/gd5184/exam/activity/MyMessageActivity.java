/*
 * Shows the four message categories for the user stored in AppPrefs, each with an unread badge and
 * a latest-content line. onCreate builds the views, fills the content lines from values cached in
 * AppPrefs, wires the listeners, shows the loading popup and requests the messages for the stored
 * email, naming handler as the callback target. showMessages applies a list of message beans to
 * the badges and content lines and writes each content back to AppPrefs, so the next launch starts
 * from it. onResume hides any badge whose public static flag has been set to 1, then clears that
 * flag.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.MyMessageBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshScrollView;

import java.util.List;

/**
 * 消息首页
 * 
 */
public class MyMessageActivity extends BaseActivity {

	/**
	 * Set to this in onCreate before initViews, because the AppPrefs and LoadingPopup constructors
	 * there receive it.
	 */
	Context context;
	/**
	 * 顶部布局
	 */
	private LinearLayout titleLeftLayout;
	private TextView titleText;

	AppPrefs userSession;
	LoadingPopup loadingHelper;

	PullToRefreshScrollView refreshScrollView;

	private TextView redCount0View;
	private TextView redCount1View;
	private TextView redCount2View;
	private TextView redCount3View;

	/**
	 * Public and static, so any class can set one of these to 1 and the value outlives this
	 * activity instance; onResume then hides badge N once and resets the flag to 0.
	 */
	public static int hideRedDot0 = 0; // 隐藏红点 消息 0
	public static int hideRedDot1 = 0; // 隐藏红点 消息 1
	public static int hideRedDot2 = 0; // 隐藏红点 消息 2
	public static int hideRedDot3 = 0; // 隐藏红点 消息 3

	private TextView newContent0View;
	private TextView newContent1View;
	private TextView newContent2View;
	private TextView newContent3View;

	private LinearLayout messageGlLayout;
	private LinearLayout messageXtLayout;
	private LinearLayout messageHdLayout;
	private LinearLayout messageTxLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_message);

		context = this;
		initViews();
		bindListeners();
		// Both this call and the fetch use fields that initViews creates, so initViews must run
		// first.
		loadingHelper.show(titleLeftLayout);
		ApiClient.fetchMyMessages(userSession.getEmail(), handler);
	}

	/**
	 * Created by a field initializer when the activity object is constructed, so it already exists
	 * when onCreate passes it to the fetch.
	 */
	Handler handler = new MyMessageDataHandler(this);

	@Override
	protected void onResume() {
		super.onResume();

		// Each check resets its flag after hiding, so a later resume does not hide a badge that
		// showMessages has made visible again.
		if (hideRedDot0 == 1) {
			redCount0View.setVisibility(View.GONE);
			hideRedDot0 = 0;
		}
		if (hideRedDot1 == 1) {
			redCount1View.setVisibility(View.GONE);
			hideRedDot1 = 0;
		}
		if (hideRedDot2 == 1) {
			redCount2View.setVisibility(View.GONE);
			hideRedDot2 = 0;
		}
		if (hideRedDot3 == 1) {
			redCount3View.setVisibility(View.GONE);
			hideRedDot3 = 0;
		}
	}

	/**
	 * Matches each bean by its type string, "0" to "3", to the badge and content line with the
	 * same index; beans of any other type are skipped. If two beans share a type, the later one
	 * overwrites the text and the stored message. getType must not be null, since equals is called
	 * on it.
	 */
	protected void showMessages(List<MyMessageBean> messages) {
		for (int i = 0; i < messages.size(); i++) {

			if (messages.get(i).getType().equals("0")) {
				// 红点
				if (messages.get(i).getNum() > 0 && messages.get(i).getNum() <= 99) {
					redCount0View.setVisibility(View.VISIBLE);
					redCount0View.setText(messages.get(i).getNum() + "");
				} else if (messages.get(i).getNum() > 99) {
					redCount0View.setVisibility(View.VISIBLE);
					redCount0View.setText("...");
				} else {
					redCount0View.setVisibility(View.GONE);
				}

				// 内容
				newContent0View.setText(messages.get(i).getContent());
				// Cached so initViews can show this text on the next launch before the fetch
				// returns.
				userSession.setMessage0(messages.get(i).getContent());
			} else if (messages.get(i).getType().equals("1")) {
				// 红点
				if (messages.get(i).getNum() > 0 && messages.get(i).getNum() <= 99) {
					redCount1View.setVisibility(View.VISIBLE);
					redCount1View.setText(messages.get(i).getNum() + "");
				} else if (messages.get(i).getNum() > 99) {
					redCount1View.setVisibility(View.VISIBLE);
					redCount1View.setText("...");
				} else {
					redCount1View.setVisibility(View.GONE);
				}

				// 内容
				newContent1View.setText(messages.get(i).getContent());
				userSession.setMessage1(messages.get(i).getContent());
			} else if (messages.get(i).getType().equals("2")) {
				// 红点
				if (messages.get(i).getNum() > 0 && messages.get(i).getNum() <= 99) {
					redCount2View.setVisibility(View.VISIBLE);
					redCount2View.setText(messages.get(i).getNum() + "");
				} else if (messages.get(i).getNum() > 99) {
					redCount2View.setVisibility(View.VISIBLE);
					redCount2View.setText("...");
				} else {
					redCount2View.setVisibility(View.GONE);
				}

				// 内容
				newContent2View.setText(messages.get(i).getContent());
				userSession.setMessage2(messages.get(i).getContent());
			} else if (messages.get(i).getType().equals("3")) {
				// 红点
				if (messages.get(i).getNum() > 0 && messages.get(i).getNum() <= 99) {
					redCount3View.setVisibility(View.VISIBLE);
					redCount3View.setText(messages.get(i).getNum() + "");
				} else if (messages.get(i).getNum() > 99) {
					redCount3View.setVisibility(View.VISIBLE);
					redCount3View.setText("...");
				} else {
					redCount3View.setVisibility(View.GONE);
				}

				// 内容
				newContent3View.setText(messages.get(i).getContent());
				userSession.setMessage3(messages.get(i).getContent());
			}
		}
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		userSession = new AppPrefs(context);
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);

		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleText = (TextView) findViewById(R.id.tar_title);

		titleText.setText("我的消息");

		messageGlLayout = (LinearLayout) findViewById(R.id.ly_message_gl);
		messageXtLayout = (LinearLayout) findViewById(R.id.ly_message_xt);
		messageHdLayout = (LinearLayout) findViewById(R.id.ly_message_hd);
		messageTxLayout = (LinearLayout) findViewById(R.id.ly_message_tx);

		redCount0View = (TextView) findViewById(R.id.tv_red_0);
		redCount1View = (TextView) findViewById(R.id.tv_red_1);
		redCount2View = (TextView) findViewById(R.id.tv_red_2);
		redCount3View = (TextView) findViewById(R.id.tv_red_3);

		newContent0View = (TextView) findViewById(R.id.tv_new_0);
		newContent1View = (TextView) findViewById(R.id.tv_new_1);
		newContent2View = (TextView) findViewById(R.id.tv_new_2);
		newContent3View = (TextView) findViewById(R.id.tv_new_3);

		// Shows the contents cached by the last showMessages call until fresh data arrives; badge
		// counts are not restored here.
		newContent0View.setText(userSession.getMessage0());
		newContent1View.setText(userSession.getMessage1());
		newContent2View.setText(userSession.getMessage2());
		newContent3View.setText(userSession.getMessage3());
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.mPullToRefreshScrollView);
	}

	private void bindListeners() {
		// 叉关闭
		titleLeftLayout.setOnClickListener(new MyMessageCloseListener(this));
		// 刷新
		refreshScrollView.setOnRefreshListener(new MyMessageRefreshListener(this));
		messageGlLayout.setOnClickListener(new MyMessageGlClickListener(this));
		messageXtLayout.setOnClickListener(new MyMessageXtClickListener(this));
		messageHdLayout.setOnClickListener(new MyMessageHdClickListener(this));
		messageTxLayout.setOnClickListener(new MyMessageTxClickListener(this));
	}

}
