/*
 * Drives the information query page: a form with an entry field, area and city pickers and four
 * subject slots, shown only when the session allows it. The form hides behind a hint text when the
 * session status is not 1, or, on resume and on a logout broadcast, when the login state is not
 * "1". Each subject slot is filled by SelectKmListActivity and written back through
 * onActivityResult under request codes 100 to 400 with result code 900. Two receivers react to
 * logout and search actions, and handlers bound to this fragment take the server replies.
 */
package com.gd5184.exam.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gd5184.exam.R;
import com.gd5184.exam.activity.SelectKmListActivity;
import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.application.AppConstants;
import com.gd5184.exam.bean.AreaBean;
import com.gd5184.exam.bean.CityBean;
import com.gd5184.exam.bean.SubjectBean;
import com.gd5184.exam.db.ExamDbHelper;
import com.gd5184.exam.dialog.AreaPicker;
import com.gd5184.exam.dialog.CityPicker;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.util.AppPrefs;
import com.umeng.analytics.MobclickAgent;

/**
 * @title 信息查询
 */
public class MainTwoFragment extends Fragment {

	private View rootView;

	/**
	 * Clear controls for subject slots 1 to 4; onActivityResult changes their background when a
	 * slot is filled.
	 */
	TextView clearButton1, clearButton2, clearButton3, clearButton4;
	private TextView loginHintText;
	private ScrollView scrollView;

	AppPrefs session;
	CityPicker cityPicker;
	AreaPicker areaPicker;
	ExamDbHelper localDb;
	LoadingPopup loadingDialog;
	LoginStateReceiver loginReceiver;
	SearchStateReceiver searchReceiver;

	TextView zkzNameText, areaText, cityText;
	TextView subjectName1, subjectCode1;
	TextView subjectName2, subjectCode2;
	TextView subjectName3, subjectCode3;
	TextView subjectName4, subjectCode4;

	/**
	 * Package-private, so other classes in this package can read and set them.
	 */
	CityBean selectedCity;
	AreaBean selectedArea;
	/**
	 * Subject slots. onCreateView starts each one as a new SubjectBean, and the search receiver
	 * treats a slot whose getKsjd() is 0 as empty.
	 */
	SubjectBean subject1, subject2, subject3, subject4;

	/**
	 * Refreshed from the session on every resume and passed with each name lookup in searchZkz.
	 */
	String userKey;
	EditText zkzEdit;
	
	private Button okButton;
	/**
	 * Compared in searchZkz against the trimmed text; it starts empty, so any non-blank text
	 * differs on the first call.
	 */
	String lastZkz = "";

	/**
	 * Each handler is built with this fragment at construction, before any view exists.
	 */
	private Handler searchHandler = new NameLookupHandler(this);
    
	Handler createOrderHandler = new OrderResultHandler(this);

	Handler orderSubmitHandler = new OrderCompleteHandler(this);

	Handler zkzHandler = new ExamSubmitHandler(this);

	@Override
	public void onResume() {
		super.onResume();
        // Unlike refreshLoginState, resume also checks the login state. Status 1 with login "1"
        // shows the form; status 1 with any other login value shows the fixed not-logged-in text;
        // any other status shows the session tips.
        if (session.getStatus() == 1) {
            if (session.getLoginState().equals("1")) {
                loginHintText.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            } else {
                loginHintText.setVisibility(View.VISIBLE);
                loginHintText.setText("您暂未登录");
                scrollView.setVisibility(View.GONE);
            }
        } else {
            loginHintText.setVisibility(View.VISIBLE);
            loginHintText.setText(session.getTips());
            scrollView.setVisibility(View.GONE);
        }
		userKey = session.getUk();
		MobclickAgent.onPageStart("MainTwoFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainTwoFragment");
	}

	// 注销两个广播接收器
	@Override
	public void onDestroyView() {
		// Removes both receivers before the view goes away. Each onCreateView registers a new
		// pair, so a recreated view registers a fresh pair and later removes it.
		getActivity().unregisterReceiver(loginReceiver);
		getActivity().unregisterReceiver(searchReceiver);
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.main_two_frag, null);

		initViews();
		bindListeners();

		// 刷新下登录界面的状态
		refreshLoginState();

		// Fresh slots on every view creation, so selections from an earlier view are dropped.
		subject1 = new SubjectBean();
		subject2 = new SubjectBean();
		subject3 = new SubjectBean();
		subject4 = new SubjectBean();

		// 注册登录状态变化的广播
		IntentFilter loginFilter = new IntentFilter();
		loginFilter.addAction(AppConstants.logoutAction);
		loginReceiver = new LoginStateReceiver();
		// Registered on the activity context, so both receivers stay registered until the override
		// of onDestroyView() below removes them.
		getActivity().registerReceiver(loginReceiver, loginFilter);

		// 注册查询广播
		IntentFilter searchFilter = new IntentFilter();
		searchFilter.addAction(AppConstants.searchAction);
		searchReceiver = new SearchStateReceiver();
		getActivity().registerReceiver(searchReceiver, searchFilter);

		return rootView;
	}

	private void initViews() {
	    session = new AppPrefs(getActivity());
	    loadingDialog = new LoadingPopup(getActivity());
		
	    localDb = new ExamDbHelper(getActivity());
        // The area list is read from the local database once, when the views are set up.
        areaPicker = new AreaPicker(getActivity(), localDb.queryAreas());
	    
	    loginHintText = (TextView) rootView.findViewById(R.id.tv_tab2);
	    scrollView = (ScrollView) rootView.findViewById(R.id.sv_tab2);
	    zkzEdit = (EditText) rootView.findViewById(R.id.et_zkz);
	    zkzNameText = (TextView) rootView.findViewById(R.id.tv_zkzname);
	    
	    areaText = (TextView) rootView.findViewById(R.id.tv_area);
        cityText = (TextView) rootView.findViewById(R.id.tv_city);
        
        // 注册科目选择相关变量
        subjectName1 = (TextView) rootView.findViewById(R.id.tv_km1);
        subjectName2 = (TextView) rootView.findViewById(R.id.tv_km2);
        subjectName3 = (TextView) rootView.findViewById(R.id.tv_km3);
        subjectName4 = (TextView) rootView.findViewById(R.id.tv_km4);
        subjectCode1 = (TextView) rootView.findViewById(R.id.tv_no1);
        subjectCode2 = (TextView) rootView.findViewById(R.id.tv_no2);
        subjectCode3 = (TextView) rootView.findViewById(R.id.tv_no3);
        subjectCode4 = (TextView) rootView.findViewById(R.id.tv_no4);
        clearButton1 = (TextView) rootView.findViewById(R.id.tv_right1);
        clearButton2 = (TextView) rootView.findViewById(R.id.tv_right2);
        clearButton3 = (TextView) rootView.findViewById(R.id.tv_right3);
        clearButton4 = (TextView) rootView.findViewById(R.id.tv_right4);
	    okButton = (Button) rootView.findViewById(R.id.btn_ok);
	}

	// 刷新登录界面的状态
	private void refreshLoginState() {
		// Hiding the name view also makes the next searchZkz call query again, because a hidden
		// name forces a lookup.
		zkzNameText.setVisibility(View.GONE);

		// Only the status is checked here; the login state is applied later, in onResume.
		if (session.getStatus() == 1) {
			loginHintText.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
		} else {
			loginHintText.setVisibility(View.VISIBLE);
			loginHintText.setText(session.getTips());
			scrollView.setVisibility(View.GONE);
		}
	}

    private void bindListeners() {
        // Each view gets its own listener object holding this fragment, which reads and writes the
        // package-private fields above.
        areaText.setOnClickListener(new SelectAreaClickListener(this));
        cityText.setOnClickListener(new SelectCityClickListener(this));
        subjectName1.setOnClickListener(new Subject1ClickListener(this));
        subjectName2.setOnClickListener(new Subject2ClickListener(this));
        subjectName3.setOnClickListener(new Subject3ClickListener(this));
        subjectName4.setOnClickListener(new SubjectPickerClickListener(this));
        clearButton1.setOnClickListener(new ClearFirstSubjectListener(this));
        clearButton2.setOnClickListener(new ClearSecondSubjectListener(this));
        clearButton3.setOnClickListener(new ClearThirdSubjectListener(this));
        clearButton4.setOnClickListener(new ClearFourthSubjectListener(this));
        okButton.setOnClickListener(new SubmitClickListener(this));
    }

	// 准考证号有变化或姓名未显示时重新查询
	final void searchZkz() {
	    // Queries when the trimmed text differs from lastZkz or the name is hidden. For example,
	    // lastZkz "123" with text " 123 " and the name shown sends nothing, while the same text
	    // with the name hidden sends a lookup.
	    if (!lastZkz.equals(zkzEdit.getText().toString().trim())
	            || zkzNameText.getVisibility() == View.GONE) {
	        String zkz = zkzEdit.getText().toString().trim();
            // Blank text never reaches the server, even when the name is hidden.
            if (!zkz.equals("")) {
                ApiClient.queryExamByName(zkz, userKey,
                        searchHandler);
            }
        }
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 100, 200, 300 and 400 map to slots 1 to 4, and only result code 900 reads
		// a "SubjectBean" extra; any other result leaves the slot unchanged.
		if (100 == requestCode && 900 == resultCode) {
			subject1 = (SubjectBean) data.getSerializableExtra("SubjectBean");
			subjectCode1.setVisibility(View.VISIBLE);
			// Appending "" yields a String, so setText shows the code as text, even if the code is
			// numeric and would otherwise be read as a resource id.
			subjectCode1.setText(subject1.getKmdm() + "");
			subjectName1.setText(subject1.getKmmc());
			// The clear control's background changes once the slot holds a subject.
			clearButton1.setBackgroundResource(R.drawable.nav_seach_no);
		} else if (200 == requestCode && 900 == resultCode) {
			subject2 = (SubjectBean) data.getSerializableExtra("SubjectBean");
			subjectCode2.setVisibility(View.VISIBLE);
			subjectCode2.setText(subject2.getKmdm() + "");
			subjectName2.setText(subject2.getKmmc());
			clearButton2.setBackgroundResource(R.drawable.nav_seach_no);
		} else if (300 == requestCode && 900 == resultCode) {
			subject3 = (SubjectBean) data.getSerializableExtra("SubjectBean");
			subjectCode3.setVisibility(View.VISIBLE);
			subjectCode3.setText(subject3.getKmdm() + "");
			subjectName3.setText(subject3.getKmmc());
			clearButton3.setBackgroundResource(R.drawable.nav_seach_no);
		} else if (400 == requestCode && 900 == resultCode) {
			subject4 = (SubjectBean) data.getSerializableExtra("SubjectBean");
			subjectCode4.setVisibility(View.VISIBLE);
			subjectCode4.setText(subject4.getKmdm() + "");
			subjectName4.setText(subject4.getKmmc());
			clearButton4.setBackgroundResource(R.drawable.nav_seach_no);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Reacts to the logout action. It shows the form only when the login state is "1" and
	 * otherwise shows the not-logged-in text; the session status is not consulted here.
	 */
	public class LoginStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("kkkkkkk", "接收广播成功============GetBootCompletedReceiver");
			if (session.getLoginState().equals("1")) {
				loginHintText.setVisibility(View.GONE);
				scrollView.setVisibility(View.VISIBLE);
			} else {
				loginHintText.setVisibility(View.VISIBLE);
				loginHintText.setText("您暂未登录");
				scrollView.setVisibility(View.GONE);
			}
		}

	}

	// 打开第一个尚未选择的科目的选择页面
	public class SearchStateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("kkkkkkk", "接收广播成功============SearchBootCompletedReceiver");
			// Slots are checked in order 1 to 4. The picker gets the other three slots' values
			// under "sjlist" and AppConstants.userId under "my_search_kedm". Example: with slots 1
			// and 2 filled and slot 3 empty, it sends request code 300 with sjlist [slot 2, slot
			// 1, slot 4]. When all four slots are filled, nothing opens.
			if (subject1.getKsjd() == 0) {
				Intent kmIntent = new Intent(getActivity(),
						SelectKmListActivity.class);
				Bundle kmBundle = new Bundle();
				kmBundle.putIntArray("sjlist", new int[] {
						subject2.getKsjd(), subject3.getKsjd(),
						subject4.getKsjd() });
				kmBundle.putString("my_search_kedm", AppConstants.userId);
				kmIntent.putExtras(kmBundle);
				startActivityForResult(kmIntent, 100);
			} else if (subject2.getKsjd() == 0) {
				Intent kmIntent = new Intent(getActivity(),
						SelectKmListActivity.class);
				Bundle kmBundle = new Bundle();
				kmBundle.putIntArray("sjlist", new int[] {
						subject1.getKsjd(), subject3.getKsjd(),
						subject4.getKsjd() });
				kmBundle.putString("my_search_kedm", AppConstants.userId);
				kmIntent.putExtras(kmBundle);
				startActivityForResult(kmIntent, 200);
			} else if (subject3.getKsjd() == 0) {
				Intent kmIntent = new Intent(getActivity(),
						SelectKmListActivity.class);
				Bundle kmBundle = new Bundle();
				kmBundle.putIntArray("sjlist", new int[] {
						subject2.getKsjd(), subject1.getKsjd(),
						subject4.getKsjd() });
				kmBundle.putString("my_search_kedm", AppConstants.userId);
				kmIntent.putExtras(kmBundle);
				startActivityForResult(kmIntent, 300);
			} else if (subject4.getKsjd() == 0) {
				Intent kmIntent = new Intent(getActivity(),
						SelectKmListActivity.class);
				Bundle kmBundle = new Bundle();
				kmBundle.putIntArray("sjlist", new int[] {
						subject2.getKsjd(), subject3.getKsjd(),
						subject1.getKsjd() });
				kmBundle.putString("my_search_kedm", AppConstants.userId);
				kmIntent.putExtras(kmBundle);
				startActivityForResult(kmIntent, 400);
			}
		}
	}

}
