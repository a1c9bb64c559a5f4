/*
 * Binds message records to ListView rows, showing each one's title, upload time and content. Row
 * views are inflated only when there is none to recycle. A holder with the three text views is
 * kept in the view's tag so later binds skip findViewById.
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
import com.gd5184.exam.bean.MyMessageItemBean;

import java.util.List;

public class MessageListAdapter extends ArrayAdapter<MyMessageItemBean> {
	private Context context;
	private LayoutInflater inflater;
	private ListView listView;
	private List<MyMessageItemBean> items;

	public MessageListAdapter(Context context, List<MyMessageItemBean> items,
			ListView listview) {
		super(context, 0, items);
		this.context = context;
		this.listView = listview;
		this.items = items;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		// convertView is null only for a fresh row. Recycled rows always carry the holder set
		// below, so the cast in the else branch relies on that tag being set at inflation.
		if (convertView == null) {
			holder = new MessageViewHolder();
			convertView = inflater.inflate(R.layout.item_message_info, null);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.uptime = (TextView) convertView.findViewById(R.id.tv_uptime);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);

			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		// All three fields are set on every bind, so a recycled row shows nothing left over from
		// its earlier item.
		MyMessageItemBean item = getItem(position);

		holder.title.setText(item.getTitle());

		holder.uptime.setText(item.getUptime());
		holder.content.setText(item.getContent());

		return convertView;
	}

	class MessageViewHolder {
		TextView title;
		TextView uptime;
		TextView content;

	}

}
