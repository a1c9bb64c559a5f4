/*
 * Fills the nested MyListView inside a TimesPlanAdapter row with that plan's children. Each
 * TimesPlanItemsBean becomes an item_times2 row showing its day and content, with the two text
 * views cached in a holder tag for reuse.
 */
package com.gd5184.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.TimesPlanItemsBean;
import com.gd5184.exam.view.MyListView;

import java.util.List;

public class TimesItemsAdapter extends ArrayAdapter<TimesPlanItemsBean> {

	private MyListView listView;
	private Context context;
	private List<TimesPlanItemsBean> items;
	private LayoutInflater inflater;

	public TimesItemsAdapter(Context context, List<TimesPlanItemsBean> items,
			MyListView list) {
		super(context, 0, items);
		this.context = context;
		this.listView = list;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimesItemHolder holder = null;

		if (convertView == null) {
			holder = new TimesItemHolder();

			// A new row is inflated only when the list offers none to reuse; otherwise the cached
			// holder comes from the tag.
			convertView = inflater.inflate(R.layout.item_times2, null);
			holder.day = (TextView) convertView.findViewById(R.id.tv_day);
			holder.info = (TextView) convertView.findViewById(R.id.tv_info);
			convertView.setTag(holder);

		} else {
			holder = (TimesItemHolder) convertView.getTag();
		}

		TimesPlanItemsBean item = getItem(position);
		holder.day.setText(item.getPlan_time_d());
		holder.info.setText(item.getContent());

		return convertView;
	}

	class TimesItemHolder {
		TextView day;
		TextView info;
	}

}
