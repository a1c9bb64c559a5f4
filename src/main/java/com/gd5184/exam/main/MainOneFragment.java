/*
 * Builds the function navigation page. It inflates the layout, looks up a time panel, six menu
 * icons and two exam text views, then gives each clickable view its own listener that holds this
 * fragment. The listeners read the package-private session to decide whether to detour through
 * login, so the session must be set before any tap arrives. Analytics page timing starts in
 * onResume and ends in onPause.
 */
package com.gd5184.exam.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.util.AppPrefs;
import com.umeng.analytics.MobclickAgent;

/**
 * @title 功能导航
 */
public class MainOneFragment extends Fragment {
    
    private View rootView;
    
    private LinearLayout myTimeLayout;
    private ImageView menuIcon1,menuIcon2,menuIcon3,menuIcon4,menuIcon5,menuIcon6;
    private TextView examTimeText,examDaysText;
    /**
     * Package-private so the listeners in this package can read the login state; assigned in
     * initViews.
     */
    AppPrefs session;
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainOneFragment");
    }
    
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainOneFragment");
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.main_one_frag, null);
		
        // The order matters: initViews assigns the session and the views that bindListeners and
        // showExamInfo dereference.
        initViews();
        bindListeners();
        showExamInfo();
		
		return rootView;
	}

    private void initViews() {
        session = new AppPrefs(getActivity());
        
        myTimeLayout= (LinearLayout)rootView.findViewById(R.id.ly_mytime);
        menuIcon1 = (ImageView)rootView.findViewById(R.id.main_1);
        menuIcon2 = (ImageView)rootView.findViewById(R.id.main_2);
        menuIcon3 = (ImageView)rootView.findViewById(R.id.main_3);
        menuIcon4 = (ImageView)rootView.findViewById(R.id.main_4);
        menuIcon5 = (ImageView)rootView.findViewById(R.id.main_5);
        menuIcon6 = (ImageView)rootView.findViewById(R.id.main_6);
        
        examTimeText = (TextView)rootView.findViewById(R.id.tv_kaoshi_time);
        examDaysText = (TextView)rootView.findViewById(R.id.tv_kaoshi_days);
    }
    
    private void bindListeners() {
        // Each listener gets this fragment rather than an activity, so it can call startActivity
        // and reach the session.
        myTimeLayout.setOnClickListener(new MyTimesClickListener(this));
        menuIcon1.setOnClickListener(new SearchClickListener(this));
        menuIcon2.setOnClickListener(new MovableClickListener(this));
        menuIcon3.setOnClickListener(new ExamInfoClickListener(this));
        menuIcon4.setOnClickListener(new HistoricalClickListener(this));
        menuIcon5.setOnClickListener(new MySeatClickListener(this));
        menuIcon6.setOnClickListener(new QueryKmClickListener(this));
    }

	// 考试相关信息
	private void showExamInfo() {
	    // Both values come from stored preferences and are written only here, at view creation,
	    // not again on resume.
	    examTimeText.setText(session.getKaoshiTime());
		examDaysText.setText(session.getKaoshiDays());
	}
    
}
