/*
 * Lists SearchBean subjects in item_search rows with name, code, exam time and an A to D period
 * label. Each row gets a button handled by SearchClickListener. The activity and prefs fields are
 * package-visible because that listener reads them to check status and login state and to finish
 * the screen.
 */
package com.gd5184.exam.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.SearchBean;
import com.gd5184.exam.util.AppPrefs;

import java.util.List;

public class SearchAdapter extends ArrayAdapter<SearchBean> {
	Context context;
	private ListView listView;
	private List<SearchBean> items;
	private LayoutInflater inflater;
	/**
	 * The screen that SearchClickListener finishes after storing the chosen code.
	 */
	Activity activity;
    /**
     * Created once per adapter and read by SearchClickListener for status and login state.
     */
    AppPrefs prefs;
	public SearchAdapter(Context context, List<SearchBean> items,
			ListView listView, Activity activity) {
		super(context, 0, items);
		this.context = context;
		this.listView = listView;
		this.items = items;
		this.activity = activity;
		this.inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		prefs=new AppPrefs(this.context);
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHolder holder = null;

		if (convertView == null) {
			holder = new SearchHolder();

			// Inflated only for new rows; the holder tag lets recycled rows skip the view lookups.
			convertView = inflater.inflate(R.layout.item_search, null);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.number = (TextView) convertView.findViewById(R.id.tv_no);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.period = (TextView) convertView.findViewById(R.id.tv_ksjd);
			holder.confirmButton = (Button) convertView
					.findViewById(R.id.btn_ok);
			convertView.setTag(holder);

		} else {
			holder = (SearchHolder) convertView.getTag();
		}

		final SearchBean item = getItem(position);
		holder.name.setText(item.getKmmc());
		holder.number.setText(item.getKmdm());
		holder.time.setText(item.getKssj());
		// A ksjd of 1 to 4 shows (A) to (D). Other values clear a recycled row's previous label.
		if (item.getKsjd() == 1) {
			holder.period.setText("(A)");
		} else if (item.getKsjd() == 2) {
			holder.period.setText("(B)");
		} else if (item.getKsjd() == 3) {
			holder.period.setText("(C)");
		} else if (item.getKsjd() == 4) {
			holder.period.setText("(D)");
		} else {
			holder.period.setText("");
		}
		// A new listener is set on every bind and replaces the one from the row's previous item,
		// so the button always acts on the bean now shown.
		holder.confirmButton.setOnClickListener(new SearchClickListener(this,item));

		return convertView;
	}

	class SearchHolder {
		TextView name;
		TextView number;
		TextView time;
		TextView period;
		Button confirmButton;
	}

}
