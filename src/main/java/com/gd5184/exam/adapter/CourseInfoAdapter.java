/*
 * Binds course records to ListView rows, reusing recycled row views through a holder kept in each
 * view's tag. Each row shows a three-digit running number, the code, name, credit, type and
 * exam-mode fields, and a background that alternates by position.
 */
package com.gd5184.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.KmInfoListBean;

import java.util.List;

public class CourseInfoAdapter extends ArrayAdapter<KmInfoListBean> {
	private Context context;
	private LayoutInflater inflater;
	private ListView listView;
	private List<KmInfoListBean> items;
	

	public CourseInfoAdapter(Context context, List<KmInfoListBean> items, ListView listview) {
		super(context, 0, items);
		this.context = context;
		this.listView = listview;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseViewHolder holder;
		// A view is inflated only when the list has none to recycle. The holder is stored in the
		// tag at that point, so later binds read it back instead of calling findViewById again.
		if (convertView == null) {
			holder = new CourseViewHolder();
			convertView = inflater.inflate(R.layout.item_kf_info, null);
			holder.row = (LinearLayout) convertView.findViewById(R.id.lly);
			holder.number = (TextView) convertView.findViewById(R.id.tv_no);
			holder.courseCode = (TextView) convertView
					.findViewById(R.id.tv_kcdm);
			holder.courseName = (TextView) convertView
					.findViewById(R.id.tv_kcmc);
			holder.credit = (TextView) convertView.findViewById(R.id.tv_xf);
			holder.type = (TextView) convertView.findViewById(R.id.tv_lx);
			holder.examMode = (TextView) convertView.findViewById(R.id.tv_ksfs);
			convertView.setTag(holder);
		} else {
			holder = (CourseViewHolder) convertView.getTag();
		}
		KmInfoListBean kmInfo = getItem(position);
		String no = "";
		// The running number is 1-based and zero-padded to three digits: position 0 gives "001",
		// position 11 gives "012" and position 99 gives "100". From 1000 on, the number just grows
		// longer.
		int num = position + 1;
		if (num < 10) {
			no = "00" + num;
		} else if (num > 9 && num < 100) {
			no = "0" + num;
		} else {
			no = "" + num;
		}
		holder.number.setText(no);
		holder.courseCode.setText(kmInfo.getKcdm());
		holder.courseName.setText(kmInfo.getKcmc());
		// Only the exact text "不计学分" is shortened to "不计". Any other credit value is shown
		// unchanged.
		if(kmInfo.getXf().equals("不计学分")){
			holder.credit.setText("不计");
		}else{
			holder.credit.setText(kmInfo.getXf());	
		}
		holder.type.setText(kmInfo.getLx());
		holder.examMode.setText(kmInfo.getKsfs());
		// Even positions, starting with the first row at 0, get white and odd ones get all_bg2.
		// Both branches set a color, so a recycled row never keeps the previous row's shade.
		if(position % 2 == 0){
			holder.row.setBackgroundColor(context.getResources().getColor(R.color.white));
		}else{
			holder.row.setBackgroundColor(context.getResources().getColor(R.color.all_bg2));
		}
		return convertView;
	}

	class CourseViewHolder {
		LinearLayout row;
		TextView number;
		TextView courseCode;
		TextView courseName;
		TextView credit;
		TextView type;
		TextView examMode;
		
	}

}
