/*
 * Binds SubjectBean items to item_select rows showing kmdm, kmmc and a period label derived from
 * ksjd. Rows are inflated only when none is recycled, with the three text views cached in a
 * SubjectHolder kept as the tag. Each call rewrites all three, so no stale text survives reuse.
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
import com.gd5184.exam.bean.SubjectBean;

import java.util.List;

public class SubjectAdapter extends ArrayAdapter<SubjectBean> {
	private Context context;
	private ListView listView;
	private List<SubjectBean> items;
	private LayoutInflater inflater;

	public SubjectAdapter(Context context, List<SubjectBean> items, ListView list) {
		super(context, 0, items);
		this.context = context;
		this.listView = list;
		this.items = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubjectHolder holder = null;

		if (convertView == null) {
			holder = new SubjectHolder();

			convertView = inflater.inflate(R.layout.item_select, null);
			holder.subjectId = (TextView) convertView
					.findViewById(R.id.tv_sjid);
			holder.subjectName = (TextView) convertView
					.findViewById(R.id.tv_sjstr);
			holder.subjectPeriod = (TextView) convertView
					.findViewById(R.id.tv_ksjd);

			convertView.setTag(holder);

		} else {
			// The holder cast relies on the tag set when the row was inflated above.
			holder = (SubjectHolder) convertView.getTag();
		}

		SubjectBean item = getItem(position);
		// Appending an empty string turns each value into text, so a numeric value is shown as
		// digits rather than taken as a resource id, and null shows as the word null.
		holder.subjectId.setText(item.getKmdm() + "");
		holder.subjectName.setText(item.getKmmc() + "");
		// A ksjd of 1 to 4 shows (A) to (D). Any other value clears subjectPeriod, so a recycled
		// row does not keep the previous row's label.
		if (item.getKsjd() == 1) {
			holder.subjectPeriod.setText("(A)");
		} else if (item.getKsjd() == 2) {
			holder.subjectPeriod.setText("(B)");
		} else if (item.getKsjd() == 3) {
			holder.subjectPeriod.setText("(C)");
		} else if (item.getKsjd() == 4) {
			holder.subjectPeriod.setText("(D)");
		} else {
			holder.subjectPeriod.setText("");
		}

		return convertView;
	}

	class SubjectHolder {
		TextView subjectId;
		TextView subjectName;
		TextView subjectPeriod;
	}

}
