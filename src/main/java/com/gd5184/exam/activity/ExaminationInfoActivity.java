/*
 * Shows the user's exam registration orders with payment state, order time, area and up to four
 * subjects. onCreate attaches an ExamInfoAdapter to a pull-to-refresh list, then either requests
 * orders through ApiClient.listPaymentOrders with the stored email, uk and dataHandler, or, when
 * the stored status is not 1, hides the list and shows the stored tips text. The adapter binds
 * each OrderInfoBean through a recycled view holder and attaches per-row listeners for expanding,
 * collapsing, paying and deleting, each built from the adapter and the row's holder or order.
 */
package com.gd5184.exam.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.AreaBean;
import com.gd5184.exam.bean.CityBean;
import com.gd5184.exam.bean.OrderInfoBean;
import com.gd5184.exam.bean.SubjectBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExaminationInfoActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	Context context;
	AppPrefs userSession;
	private TextView emptyText;
	/** 自定义下拉刷新控件 */
	PullToRefreshListView refreshListView;

	/** 列表 */
	private ListView listView;

	LinearLayout titleLeftLayout;
	private TextView titleView;
	ExamInfoAdapter adapter;
	List<OrderInfoBean> orders;
	OrderInfoBean orderInfo;
	LoadingPopup loadingHelper;

	/**
	 * Created with this activity during construction, before onCreate assigns orders and adapter.
	 */
	Handler dataHandler = new ExaminationInfoMessageHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_examination_list);
		context = this;
		initViews();
		initListeners();
		
		orders = new ArrayList<OrderInfoBean>();
		adapter = new ExamInfoAdapter(context,orders,listView);
		refreshListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_START);
		// The adapter is attached before the branch below, so the list has it even when the
		// request is skipped.
		listView.setAdapter(adapter);
		
		// Status 1 is the only value that triggers the request; any other value leaves orders
		// empty and replaces the list with the tips text.
		if(userSession.getStatus()==1)
		{
			emptyText.setVisibility(View.GONE);
			refreshListView.setVisibility(View.VISIBLE);
			loadingHelper.show(titleLeftLayout);
			ApiClient.listPaymentOrders(userSession.getEmail(),userSession.getUk(), dataHandler);
		}
		else
		{
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText(userSession.getTips());
			refreshListView.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		loadingHelper = new LoadingPopup(context);
		loadingHelper.setMaskVisible(true);
		userSession = new AppPrefs(context);
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		emptyText = (TextView) findViewById(R.id.tv_text);
		titleView.setText("报考信息");		
		refreshListView = (PullToRefreshListView)findViewById(R.id.my_list);
		listView = refreshListView.getRefreshableView();
	}

	private void initListeners() {
		titleLeftLayout.setOnClickListener(new ExaminationInfoBackListener(this));
		refreshListView.setOnRefreshListener(new ExaminationInfoRefreshListener(this));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

	/**
	 * Wraps the activity's orders list itself (passed to super and kept in orders), so entries
	 * added to that list appear after notifyDataSetChanged without a new adapter.
	 */
	public class ExamInfoAdapter extends ArrayAdapter<OrderInfoBean> {
		private List<OrderInfoBean> orders;
		private ListView listView;
		private LayoutInflater inflater;
		Context context;
		String labelA;
		String labelB;
		/**
		 * Captures the enclosing activity so handlers and listeners built from this adapter can
		 * reach its fields.
		 */
		final ExaminationInfoActivity activity = ExaminationInfoActivity.this;
		/**
		 * All four handlers are built once per adapter, each with this adapter, when the adapter
		 * is constructed.
		 */
		Handler orderHandler = new PayResultHandler(this);
		Handler payHandler = new PayRecordHandler(this);
		Handler deleteHandler = new RefreshAfterPayHandler(this);
		Handler refreshHandler = new ConditionalRefreshHandler(this);

		public ExamInfoAdapter(Context context, List<OrderInfoBean> options,
				ListView listView) {
			// Resource id 0 is passed because getView inflates its own row layout and never uses
			// the ArrayAdapter default.
			super(context, 0, options);
			this.context = context;
			this.listView = listView;
			orders = options;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@SuppressLint("SimpleDateFormat")
		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			ExamInfoViewHolder holder = null;
			// A null convertView means a new row: inflate it and cache each child lookup in a
			// holder stored as the tag. A recycled row reuses its holder, so every field below
			// must be set again on each call.
			if (v == null) {
				holder = new ExamInfoViewHolder();
				v = inflater.inflate(R.layout.item_examination_info, null);
				holder.buttonLayout = (LinearLayout) v
						.findViewById(R.id.lly_btn);
				holder.textLayout = (LinearLayout) v.findViewById(R.id.lly_tv);
				holder.downLayout = (LinearLayout) v.findViewById(R.id.lly_down);
				holder.upLayout = (LinearLayout) v.findViewById(R.id.lly_up);

				holder.zkzhText = (TextView) v.findViewById(R.id.tv_zkzh);
				holder.nameText = (TextView) v.findViewById(R.id.tv_uname);
				holder.areaText = (TextView) v.findViewById(R.id.tv_area);
				holder.statusText = (TextView) v.findViewById(R.id.tv_orderstatus)
;
				holder.upTimeText = (TextView) v.findViewById(R.id.tv_uptime);
				holder.subject1Text = (TextView) v.findViewById(R.id.tv_subject1);
				holder.subject2Text = (TextView) v.findViewById(R.id.tv_subject2);
				holder.subject3Text = (TextView) v.findViewById(R.id.tv_subject3);
				holder.subject4Text = (TextView) v.findViewById(R.id.tv_subject4);
				
				holder.payButton= (Button)v.findViewById(R.id.btn_zhifu);
				holder.deleteButton= (Button)v.findViewById(R.id.btn_del);
				
				v.setTag(holder);
			} else {
				holder = (ExamInfoViewHolder) v.getTag();
			}

			OrderInfoBean order = getItem(position);
			holder.zkzhText.setText(order.getZkzh());
			holder.nameText.setText(order.getUname());
			// Requires at least one area with at least one child, since get(0) throws on an empty
			// list; the text reads as the area name followed by its first child's name in
			// parentheses.
			holder.areaText.setText(order.getArea().get(0).getDqmc() 
					                + "(" + order.getArea().get(0).getChildren().get(0).getDqmc() + ")");
			// Status 1 hides both buttons; 0 and every other value show them, so a recycled row
			// that last showed a paid order gets its buttons back.
			if(order.getOrderstatus()==1)
			{
				holder.statusText.setText("已支付( " + order.getMoney() + " 元) ");
				holder.payButton.setVisibility(View.GONE);
				holder.deleteButton.setVisibility(View.GONE);
			}
			else if(order.getOrderstatus()==0)
			{
				holder.statusText.setText("未支付( " + order.getMoney() + " 元)");
				holder.payButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.VISIBLE);
			}
			else{
				holder.statusText.setText("异常订单");
				holder.payButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.VISIBLE);
			}
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// xdtime holds whole seconds as decimal text: "60" becomes 60000 ms and formats as one
			// minute after the epoch in the device's time zone. A non-numeric value makes
			// parseLong throw NumberFormatException.
			long millis = Long.parseLong(order.getXdtime()) * 1000L;
			Date date = new Date(millis);
			String upTime = formatter.format(date);
			holder.upTimeText.setText(upTime);
			// Up to four subject lines, each "name（code）"; only sizes 1 to 4 change these fields.
			// Lines hidden for a shorter order in a recycled row are shown again first.
			holder.subject2Text.setVisibility(View.VISIBLE);
			holder.subject3Text.setVisibility(View.VISIBLE);
			holder.subject4Text.setVisibility(View.VISIBLE);
			int subjectCount = order.getSubject().size();
			if(subjectCount==4){
				holder.subject1Text.setText(order.getSubject().get(0).getKmmc() + "（" + order.getSubject().get(0).getKmdm() + "）");
				holder.subject2Text.setText(order.getSubject().get(1).getKmmc() + "（" + order.getSubject().get(1).getKmdm() + "）");
				holder.subject3Text.setText(order.getSubject().get(2).getKmmc() + "（" + order.getSubject().get(2).getKmdm() + "）");
				holder.subject4Text.setText(order.getSubject().get(3).getKmmc() + "（" + order.getSubject().get(3).getKmdm() + "）");
			}
			else if(subjectCount==3)
			{
				holder.subject1Text.setText(order.getSubject().get(0).getKmmc() + "（" + order.getSubject().get(0).getKmdm() + "）");
				holder.subject2Text.setText(order.getSubject().get(1).getKmmc() + "（" + order.getSubject().get(1).getKmdm() + "）");
				holder.subject3Text.setText(order.getSubject().get(2).getKmmc() + "（" + order.getSubject().get(2).getKmdm() + "）");
				holder.subject4Text.setVisibility(View.INVISIBLE);
			}
			else if(subjectCount==2)
			{
				holder.subject1Text.setText(order.getSubject().get(0).getKmmc() + "（" + order.getSubject().get(0).getKmdm() + "）");
				holder.subject2Text.setText(order.getSubject().get(1).getKmmc() + "（" + order.getSubject().get(1).getKmdm() + "）");
				holder.subject3Text.setVisibility(View.INVISIBLE);
				holder.subject4Text.setVisibility(View.INVISIBLE);
			}
			else if(subjectCount==1)
			{
				holder.subject1Text.setText(order.getSubject().get(0).getKmmc() + "（" + order.getSubject().get(0).getKmdm() + "）");
				holder.subject2Text.setVisibility(View.INVISIBLE);
				holder.subject3Text.setVisibility(View.INVISIBLE);
				holder.subject4Text.setVisibility(View.INVISIBLE);
			}
			

			// Listeners are recreated on every bind so a recycled row acts on its current order
			// and holder, not the ones it first showed.
			holder.downLayout.setOnClickListener(new ItemShowClickListener(this,holder));
			holder.upLayout.setOnClickListener(new ItemHideClickListener(this, holder));
			holder.payButton.setOnClickListener(new OrderPayClickListener(this,order));
			holder.deleteButton.setOnClickListener(new ExaminationInfoActionClickListener(this, order));
			return v;
		}

		// 显示/隐藏布局
		final void setLayoutVisibility(int visibility, LinearLayout down,
				LinearLayout up, LinearLayout text) {
			// VISIBLE shows down and up and removes text from layout; any other value, INVISIBLE
			// or GONE, is applied to down and up while text is shown.
			if (visibility == View.VISIBLE) {
				down.setVisibility(visibility);
				up.setVisibility(visibility);
				text.setVisibility(View.GONE);
			} else {
				down.setVisibility(visibility);
				up.setVisibility(visibility);
				text.setVisibility(View.VISIBLE);
			}
		}

	
		/**
		 * Holds one row's child views so a recycled row skips the findViewById lookups.
		 */
		class ExamInfoViewHolder {
			LinearLayout buttonLayout;
			LinearLayout textLayout;
			LinearLayout downLayout;
			LinearLayout upLayout;
			TextView zkzhText;
			TextView nameText;
			TextView areaText;
			TextView statusText;
			TextView upTimeText;
			TextView subject1Text;
			TextView subject2Text;
			TextView subject3Text;
			TextView subject4Text;
			
			Button payButton;
			Button deleteButton;
		}
	}
}
