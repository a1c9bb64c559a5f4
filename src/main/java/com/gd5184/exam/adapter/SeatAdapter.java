/*
 * Lists the user's SeatBean exam seats in item_myseat rows, each with a map button. getView fills
 * the row and builds two marker addresses from the venue's kclat, kclng, kcmc and kcdz: a Baidu
 * Map app intent URI and a web page URL. Both go to SeatMapClickListener, which uses
 * isAppInstalled to choose between them.
 */
package com.gd5184.exam.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.bean.SeatBean;
import com.gd5184.exam.util.AppPrefs;

import java.util.List;

public class SeatAdapter extends ArrayAdapter<SeatBean> {

	private ListView listView;
	private List<SeatBean> seats;
	private LayoutInflater inflater;
	Context context;

	public SeatAdapter(Context context, List<SeatBean> items, ListView listView) {
		super(context, 0, items);
		this.context = context;
		this.listView = listView;
		this.seats = items;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SeatHolder holder = null;

		if (convertView == null) {
			holder = new SeatHolder();

			convertView = inflater.inflate(R.layout.item_myseat, null);
			holder.mapButton = (Button) convertView.findViewById(R.id.btn_to_map);
			holder.uid = (TextView) convertView.findViewById(R.id.tv_uid);
			holder.uname = (TextView) convertView.findViewById(R.id.tv_uname);
			holder.zkzh = (TextView) convertView.findViewById(R.id.tv_zkzh);
			holder.kcdm = (TextView) convertView.findViewById(R.id.tv_kcdm);
			holder.kcmc = (TextView) convertView.findViewById(R.id.tv_kcmc);
			holder.kcdz = (TextView) convertView.findViewById(R.id.tv_kcdz);
			holder.zwh = (TextView) convertView.findViewById(R.id.tv_zwh);
			holder.kmmc = (TextView) convertView.findViewById(R.id.tv_kmmc);
			holder.kstime = (TextView) convertView.findViewById(R.id.tv_kstime);

			convertView.setTag(holder);

		} else {
			holder = (SeatHolder) convertView.getTag();
		}

		// A new AppPrefs is created on every bind, and its getEmail value fills the uid field, the
		// same for every row.
		AppPrefs prefs = new AppPrefs(context);

		SeatBean item = getItem(position);
		holder.uid.setText(prefs.getEmail());
		holder.uname.setText(item.getUname());
		holder.zkzh.setText(item.getZkzh());
		holder.kcdm.setText(item.getKcdm());
		holder.kcmc.setText(item.getKcmc());
		holder.kcdz.setText(item.getKcdz());
		holder.zwh.setText(item.getZwh());
		holder.kmmc.setText(item.getKmmc());
		holder.kstime.setText(item.getKstime());

		// lat and lng are inserted without encoding, so they must already be plain decimal
		// strings; a null value would appear as the text null.
		final String lat = item.getKclat();
		final String lng = item.getKclng();
		// A null kcmc or kcdz throws NullPointerException here, before any map link is built.
		final String title = Uri.encode(item.getKcmc().toString().trim());
		final String content = Uri.encode(item.getKcdz().toString().trim());

		// Lat and lng are joined with a comma, so "23.1" and "113.3" give location=23.1,113.3.
		// Title and content are URL-encoded, so an &, # or space in them stays inside its value.
		final String url = "intent://map/marker?" + "location=" + lat + "," + lng + "&" + "title=" + title + "&"
				+ "content=" + content + "&" + "src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
		
		// Used when the map app is absent: the same location, title and content go to the web
		// marker page with output=html.
		final String webUrl = "http://api.map.baidu.com/marker?location=" + lat + "," + lng + "&title=" + title + "&content=" + content + "&output=html&src=yourComponyName|yourAppName";

		// Both addresses are fixed when the row is bound, so a recycled row's button gets a fresh
		// listener with the current seat's location.
		holder.mapButton.setOnClickListener(new SeatMapClickListener(this, url, webUrl));

		return convertView;
	}
	/**
	 * Reports the package as installed if the package manager knows it; the manifest's queries
	 * name the map app so that it is visible.
	 */
	final boolean isAppInstalled(String packageName) {
		// getPackageInfo with flags 0 only looks the package up; NameNotFoundException is the only
		// sign of absence used here.
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}


	class SeatHolder {
		Button mapButton;
		TextView uname;
		TextView uid;
		TextView zkzh;
		TextView kcdm;
		TextView kcmc;
		TextView kcdz;
		TextView zwh;
		TextView kmmc;
		TextView kstime;
	}

}
