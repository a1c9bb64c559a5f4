/*
 * Shows one ScoreBean per item_historical_list row: kmdm, kmmc, score and kstime, each as text.
 * getView inflates a row only when no view is offered for reuse and keeps its four text views in a
 * ScoreHolder stored as the tag. It fills all four on each call, so a recycled row never shows a
 * previous item.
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
import com.gd5184.exam.bean.ScoreBean;

import java.util.List;

public class ScoreAdapter extends ArrayAdapter<ScoreBean> {

	private ListView listView;
	private Context context;
	private List<ScoreBean> items;
	private LayoutInflater inflater;

	public ScoreAdapter(Context context, List<ScoreBean> items, ListView list) {
		super(context, 0, items);
		this.context = context;
		this.listView = list;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreHolder holder = null;

		if (convertView == null) {
			holder = new ScoreHolder();

			// Inflated with a null parent, so the root's layout_ attributes from the layout file
			// are ignored.
			convertView = inflater.inflate(R.layout.item_historical_list, null);
			holder.subjectCode = (TextView) convertView
					.findViewById(R.id.kmdm);
			holder.subjectName = (TextView) convertView
					.findViewById(R.id.kmmc);
			holder.score = (TextView) convertView.findViewById(R.id.score);
			holder.startTime = (TextView) convertView
					.findViewById(R.id.kstime);
			convertView.setTag(holder);

		} else {
			// The tag was set to a ScoreHolder when this view was first inflated above.
			holder = (ScoreHolder) convertView.getTag();
		}

		ScoreBean item = getItem(position);

		holder.subjectCode.setText(item.getKmdm());
		holder.subjectName.setText(item.getKmmc());
		holder.score.setText(item.getScore());
		holder.startTime.setText(item.getKstime());
		return convertView;
	}

	class ScoreHolder {
		TextView subjectCode;
		TextView subjectName;
		TextView score;
		TextView startTime;
	}

}
