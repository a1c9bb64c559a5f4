/*
 * Binds each NewsBean to a row showing its picture, title, description, category title and
 * formatted update time. getView inflates item_main only for new rows and caches the child views
 * in a NewsHolder kept as the view's tag, so recycled rows skip the findViewById lookups.
 */
package com.gd5184.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.NewsBean;
import com.gd5184.exam.util.DateUtils;
import com.gd5184.exam.util.ImageLoader;

import java.util.List;

public class NewsAdapter extends ArrayAdapter<NewsBean> {
	private ListView listView;
	private Context context;
	private List<NewsBean> items;
	private LayoutInflater inflater;

	public NewsAdapter(Context context, List<NewsBean> items, ListView list) {
		super(context, 0, items);
		this.context = context;
		this.listView = list;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewsHolder holder = null;

		if (convertView == null) {
			holder = new NewsHolder();

			// Inflated with a null parent, so the layout_ attributes on item_main's root are not
			// applied and the ListView supplies default layout params.
			convertView = inflater.inflate(R.layout.item_main, null);
			holder.pic = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.info = (TextView) convertView.findViewById(R.id.tv_info);
			holder.type = (TextView) convertView.findViewById(R.id.tv_type);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);

			convertView.setTag(holder);

		} else {
			holder = (NewsHolder) convertView.getTag();
		}
		// Every field is set on each call, so a recycled row keeps none of its previous item's
		// values.
		NewsBean item = getItem(position);

		String url = item.getPic_url();
		/** 加载图片 **/

		ImageLoader.displayCached(url, holder.pic);
		holder.title.setText(item.getTitle());

		holder.info.setText(item.getDesc());

		holder.type.setText(item.getCate_title());

		holder.time.setText(DateUtils.formatTime(item
				.getUpdate_time()));

		return convertView;
	}

	class NewsHolder {
		ImageView pic;
		TextView title;
		TextView info;
		TextView type;
		TextView time;
	}

}
