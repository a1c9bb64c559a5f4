/*
 * Binds each QueryKmBean to an item_query row showing its zydm and zymc values. New rows are
 * inflated once, with their two text views cached in a QueryHolder set as the view's tag. Recycled
 * rows reuse that holder, and both texts are rewritten on every call.
 */
package com.gd5184.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.QueryKmBean;

import java.util.List;

public class QueryAdapter extends ArrayAdapter<QueryKmBean> {
	private Context context;
	private ListView listView;
	private List<QueryKmBean> items;
	private LayoutInflater inflater;

	public QueryAdapter(Context context, List<QueryKmBean> items, ListView list) {
		super(context, 0, items);
		this.context = context;
		this.listView = list;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QueryHolder holder = null;

		if (convertView == null) {
			holder = new QueryHolder();

			convertView = inflater.inflate(R.layout.item_query, null);
			holder.majorCode = (TextView) convertView.findViewById(R.id.tv_zydm);
			holder.majorName = (TextView) convertView.findViewById(R.id.tv_zymc);

			convertView.setTag(holder);

		} else {
			// The cast relies on the QueryHolder tag set when this row was first inflated above.
			holder = (QueryHolder) convertView.getTag();
		}

		QueryKmBean item = getItem(position);
		holder.majorCode.setText(item.getZydm());
		holder.majorName.setText(item.getZymc());

		return convertView;
	}

	class QueryHolder {
		TextView majorCode;
		TextView majorName;
	}

}
