/*
 * Feeds an ExpandableListView with a month-by-month timeline. Each group is a plan with year,
 * month, title, content and an add button, and each child is one dated entry of that plan. Line
 * and dot colors come from comparing the plan's month with the current one, so future, current and
 * past months look different. The add button starts AddPlanClickListener2, and the adapter holds
 * the dialog, loading popup, preferences and handler that those listeners and TimesPlanHandler
 * share.
 */
package com.gd5184.exam.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.TimesPlanBean;
import com.gd5184.exam.bean.TimesPlanItemsBean;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.gd5184.exam.util.DateUtils;

import java.util.List;

public class TimesPlanAdapter2 extends BaseExpandableListAdapter {
	private LayoutInflater inflater = null;
	Context context;
	private List<TimesPlanBean> plans;
	
	/**
	 * This field initializer runs before the constructor body, using the no-argument Handler
	 * constructor, so replies arrive on the constructing thread's looper. TimesPlanHandler reads
	 * context and loading only when a message arrives, which is after construction.
	 */
	Handler handler = new TimesPlanHandler(
			this);
	/**
	 * Set by AddPlanClickListener2 on each add tap. TimesPlanHandler dismisses it after a
	 * successful add, so it must be set before such a reply comes in.
	 */
	Dialog addPlanDialog;
	LoadingPopup loading;
	AppPrefs prefs;
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		
		return getPlanItemAt(groupPosition,childPosition);
	}

	@Override
	public Object getGroup(int groupPosition) {
		return getPlanAt(groupPosition);
	}
	
	public TimesPlanAdapter2(Context context, List<TimesPlanBean> plans) {
		
		this.plans = plans;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		loading = new LoadingPopup(this.context);
		loading.setMaskVisible(true);
		prefs = new AppPrefs(this.context);

	}

	@Override
	public int getGroupCount() {
		return plans.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A plan whose child list is null counts as having no children, so it appears as a group
		// with nothing to expand.
		return plans.get(groupPosition).getChildren() == null ? 0 : plans
				.get(groupPosition).getChildren().size();
	}

	
	public TimesPlanBean getPlanAt(int groupPosition) {
		return plans.get(groupPosition);
	}

	public TimesPlanItemsBean getPlanItemAt(int groupPosition,int childPosition) {
		return plans.get(groupPosition).getChildren().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Group and child ids are plain positions, which shift when the list changes, so ids are
	 * declared unstable. Child ids also repeat across groups.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		GroupViewHolder holder;

		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.item_times_e, null);
			holder.topLine = convertView.findViewById(R.id.view_long);
			holder.bottomLine = convertView.findViewById(R.id.view_s_blue);
			holder.dot = convertView.findViewById(R.id.view_yuan);
			holder.addButton = (Button) convertView.findViewById(R.id.btn_add);
			holder.year = (TextView) convertView.findViewById(R.id.tv_year);
			holder.month = (TextView) convertView.findViewById(R.id.tv_yue);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.info = (TextView) convertView.findViewById(R.id.tv_info);
			convertView.setClickable(true);
			convertView.setTag(holder);
			
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		TimesPlanBean plan = getPlanAt(groupPosition);
		// Both strings are parsed as ints and compared as numbers. For the order to follow
		// calendar order, they must use the same digit layout.
		int planMonth = Integer.valueOf(plan.getPlan_time_ym());
		int currentMonth = Integer.valueOf(DateUtils.getCurrentYearMonth());
		Log.d("kkkkkkk", planMonth+"-------------"+currentMonth);
		// Every branch sets both lines and the dot, so a recycled group view never keeps the
		// previous group's colors. Later months get tiem_g lines and the nav_yuan_hui dot. The
		// current month has a tiem_g top line and a time_blue bottom line. Earlier months get
		// time_blue lines.
		if(planMonth>currentMonth){
			holder.topLine.setBackgroundColor(context.getResources().getColor(R.color.tiem_g));
			holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.tiem_g));
			holder.dot.setBackgroundResource(R.drawable.nav_yuan_hui);
		}else if(planMonth == currentMonth){
			holder.topLine.setBackgroundColor(context.getResources().getColor(R.color.tiem_g));
			holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.time_blue));
			holder.dot.setBackgroundResource(R.drawable.nav_yuan_blue);
		}else{
			holder.topLine.setBackgroundColor(context.getResources().getColor(R.color.time_blue));
			holder.bottomLine.setBackgroundColor(context.getResources().getColor(R.color.time_blue));
			holder.dot.setBackgroundResource(R.drawable.nav_yuan_blue);
		}
		
	
		
		holder.year.setText(plan.getPlan_time_y());
		holder.month.setText(plan.getPlan_time_m()+"月");
		holder.title.setText(plan.getTitle());
		holder.info.setText(plan.getContent());
		// A new listener is set on every bind, so the add button of a recycled view opens the
		// dialog for the plan now shown.
		holder.addButton.setOnClickListener(new AddPlanClickListener2(this, plan));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		TimesPlanItemsBean planItem = getPlanItemAt(groupPosition,childPosition);
		ChildViewHolder holder;
		// Unlike the group view, this method sets the holder tag at the end of every call rather
		// than only on inflation. Either way a recycled view carries its holder.
		if (convertView != null) {
			holder = (ChildViewHolder) convertView.getTag();
		} else {
			holder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.item_times2_e,null);
			holder.day = (TextView) convertView.findViewById(R.id.tv_day);
			holder.content = (TextView) convertView.findViewById(R.id.tv_info);
			holder.line = convertView.findViewById(R.id.view_long);
		}
		holder.day.setText(planItem.getPlan_time_d());
		holder.content.setText(planItem.getContent());
		
		int planY = Integer.valueOf(planItem.getPlan_time_y());
		int planM = Integer.valueOf(planItem.getPlan_time_m());
		int currentY = Integer.valueOf(DateUtils.getCurrentYear());
		int currentM = Integer.valueOf(DateUtils.getCurrentMonth());
		
		// The year is compared first, and the month only when the years match. Future and current
		// months get tiem_g and earlier ones time_blue. For example, in the same year, plan month
		// 5 against current month 3 gives tiem_g. Each of the three year cases sets a color, so
		// the line is always recolored.
		if (planY > currentY) {
			holder.line.setBackgroundColor(context.getResources().getColor(
					R.color.tiem_g));
		} else if (planY < currentY) {
			holder.line.setBackgroundColor(context.getResources().getColor(
					R.color.time_blue));
		} else if (planY == currentY) {
			Log.d("kkkkkkk", "----------------"+planY +"---------"+currentY);
			if (planM > currentM) {
				holder.line.setBackgroundColor(context.getResources().getColor(
						R.color.tiem_g));
			} else if (planM == currentM) {
				holder.line.setBackgroundColor(context.getResources().getColor(
						R.color.tiem_g));
			}else if(planM < currentM){
				holder.line.setBackgroundColor(context.getResources().getColor(
						R.color.time_blue));
			}

		}
		
		convertView.setTag(holder);
		return convertView;
	}


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class GroupViewHolder {
		Button addButton;
		TextView year;
		TextView month;
		TextView title;
		TextView info;
		
		View topLine;
		View bottomLine;
		View dot;
	}

	
	class ChildViewHolder {
		TextView day;
		TextView content;
		View line;
	}
	
}
