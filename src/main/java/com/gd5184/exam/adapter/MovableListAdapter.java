/*
 * Shows activity records in a ListView, each row with a cached picture, title, founder, start
 * time, join count and a sign-up button. The adapter holds the state that sign-up shares:
 * preferences for the email, a masked loading popup, the current sign-up dialog and a handler. A
 * button tap opens the dialog through MovableSignUpClickListener, its save callback sends the
 * request, and MovableHandler handles the reply.
 */
package com.gd5184.exam.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.MovableBean;
import com.gd5184.exam.dialog.AddContactDialog;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.gd5184.exam.util.ImageLoader;

import java.util.List;

public class MovableListAdapter extends ArrayAdapter<MovableBean> {
	Context context;
	AppPrefs prefs;
	LoadingPopup loading;
	private LayoutInflater inflater;
	private ListView listView;
	private List<MovableBean> items;
	/**
	 * Replaced on each sign-up tap. The handler dismisses whichever dialog was opened last.
	 */
	AddContactDialog signUpDialog;

	public MovableListAdapter(Context context, List<MovableBean> items,
			ListView listview) {
		super(context, 0, items);
		this.context = context;
		this.listView = listview;
		this.items = items;
		prefs = new AppPrefs(this.context);
		loading = new LoadingPopup(this.context);
		loading.setMaskVisible(true);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MovableViewHolder holder;
		if (convertView == null) {
			holder = new MovableViewHolder();
			convertView = inflater.inflate(R.layout.item_movable, null);
			holder.joinButton = (Button) convertView.findViewById(R.id.btn_add);
			holder.picture = (ImageView) convertView.findViewById(R.id.pic_url);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.founder = (TextView) convertView
					.findViewById(R.id.tv_founder);
			holder.startTime = (TextView) convertView
					.findViewById(R.id.tv_start_time);
			holder.joinCount = (TextView) convertView
					.findViewById(R.id.tv_join_nums);
			convertView.setTag(holder);
		} else {
			holder = (MovableViewHolder) convertView.getTag();
		}
		final MovableBean item = getItem(position);

		ImageLoader.displayCached(item.getPic_url(), holder.picture);

		holder.title.setText(item.getTitle());

		holder.founder.setText(item.getFounder());
		holder.startTime.setText(item.getActTime());
		holder.joinCount.setText(item.getJoin_nums());
		// A new listener is set on every bind, so a recycled row's button always refers to the
		// item now shown, not the one it showed before.
		holder.joinButton.setOnClickListener(new MovableSignUpClickListener(this, holder, item));

		return convertView;
	}

	/**
	 * The no-argument Handler constructor ties this handler to the looper of the thread that
	 * builds the adapter, and replies are delivered there.
	 */
	Handler handler = new MovableHandler(this);

	class MovableViewHolder {
		ImageView picture;
		Button joinButton;
		TextView title;

		TextView founder;
		TextView startTime;
		TextView joinCount;

	}

}
