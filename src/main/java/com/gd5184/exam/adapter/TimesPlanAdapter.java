/*
 * Draws the month-by-month plan timeline. Each TimesPlanBean row gets its year, month, title,
 * content and a nested list of its children, with timeline colours chosen by comparing the plan's
 * year-month with the current one. The add button opens a dialog through AddPlanClickListener. The
 * dialog, loader, context and handler fields are package-visible and shared with that listener
 * chain and with PlanHandler, which hides the loader and closes the dialog when a result arrives.
 */
package com.gd5184.exam.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.TimesPlanBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.dialog.TimeListPopup;
import com.gd5184.exam.util.AppPrefs;
import com.gd5184.exam.util.DateUtils;
import com.gd5184.exam.view.MyListView;

import java.util.List;

public class TimesPlanAdapter extends ArrayAdapter<TimesPlanBean> {

	private ListView listView;
	Context context;
	private List<TimesPlanBean> items;
	private LayoutInflater inflater;
	private TimesItemsAdapter itemsAdapter;
	private TimeListPopup service;
	/**
	 * One loading popup for the whole adapter, created with its mask visible; PlanHandler
	 * dismisses it when a result message arrives.
	 */
	LoadingPopup loader;
	AppPrefs prefs;
	/**
	 * The add-plan dialog last opened by AddPlanClickListener; it is null until the first click,
	 * and PlanHandler dismisses it on success.
	 */
	Dialog dialog;

	public TimesPlanAdapter(Context context, List<TimesPlanBean> items,
			ListView listView) {
		super(context, 0, items);
		this.context = context;
		this.listView = listView;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader=new LoadingPopup(this.context);
        loader.setMaskVisible(true);
		prefs=new AppPrefs(this.context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimesPlanHolder holder = null;

		if (convertView == null) {
			holder = new TimesPlanHolder();

			convertView = inflater.inflate(R.layout.item_times, null);
			holder.list = (MyListView) convertView.findViewById(R.id.list);
			holder.viewLong = convertView.findViewById(R.id.view_long);
			holder.viewSBlue = convertView.findViewById(R.id.view_s_blue);
			holder.viewYuan = convertView.findViewById(R.id.view_yuan);
			holder.addButton = (Button) convertView.findViewById(R.id.btn_add);
			holder.year = (TextView) convertView.findViewById(R.id.tv_year);
			holder.month = (TextView) convertView.findViewById(R.id.tv_yue);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.info = (TextView) convertView.findViewById(R.id.tv_info);
			convertView.setTag(holder);

		} else {
			holder = (TimesPlanHolder) convertView.getTag();
		}

		final TimesPlanBean item = getItem(position);
		Log.d("kkkkkkk",item.getPlan_time_ym()+"-------------"+DateUtils.getCurrentYearMonth());
		// Both year-months must be digit-only strings, or Integer.valueOf throws
		// NumberFormatException. A later month sets both bars to time_blue with nav_yuan_blue. The
		// current month sets viewLong to tiem_g and keeps viewSBlue blue. Earlier months use
		// tiem_g for both bars and nav_yuan_hui.
		if (Integer.valueOf(item.getPlan_time_ym()) > Integer.valueOf(DateUtils
				.getCurrentYearMonth())) {

			holder.viewLong.setBackgroundColor(context.getResources().getColor(
					R.color.time_blue));
			holder.viewSBlue.setBackgroundColor(context.getResources().getColor(
					R.color.time_blue));
			holder.viewYuan.setBackgroundResource(R.drawable.nav_yuan_blue);

		} else if (item.getPlan_time_ym().equals(DateUtils.getCurrentYearMonth())) {

			holder.viewLong.setBackgroundColor(context.getResources().getColor(
					R.color.tiem_g));
			holder.viewSBlue.setBackgroundColor(context.getResources().getColor(
					R.color.time_blue));
			holder.viewYuan.setBackgroundResource(R.drawable.nav_yuan_blue);

		} else {

			holder.viewLong.setBackgroundColor(context.getResources().getColor(
					R.color.tiem_g));
			holder.viewSBlue.setBackgroundColor(context.getResources().getColor(
					R.color.tiem_g));
			holder.viewYuan.setBackgroundResource(R.drawable.nav_yuan_hui);

		}

		holder.year.setText(item.getPlan_time_y());
		holder.month.setText(item.getPlan_time_m() + "月");
		holder.title.setText(item.getTitle());
		holder.info.setText(item.getContent());

		// A new TimesItemsAdapter is built on every bind for this plan's children; the
		// itemsAdapter field keeps only the latest one.
		itemsAdapter = new TimesItemsAdapter(context, item.getChildren(),
				holder.list);
		holder.list.setAdapter(itemsAdapter);

		// A fresh listener is set on each bind, so the dialog starts from this row's plan even
		// after the view is recycled.
		holder.addButton.setOnClickListener(new AddPlanClickListener(this, item));

		return convertView;
	}


	class TimesPlanHolder {
		MyListView list;
		View viewLong;
		View viewSBlue;
		View viewYuan;
		Button addButton;
		TextView year;
		TextView month;
		TextView title;
		TextView info;
	}

	/**
	 * Created when the adapter is constructed. Built with no Looper argument, it binds to the
	 * creating thread's looper.
	 */
	Handler handler = new PlanHandler(this);
}
