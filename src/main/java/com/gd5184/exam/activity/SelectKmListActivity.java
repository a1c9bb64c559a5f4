/*
 * Lists exam subjects from the local ExamDbHelper so the user can pick one, then returns the
 * choice to the calling screen. onCreate reads the sjlist id array from the intent and drops its
 * zeros. It then starts a background task: SearchSubjectTask, filtered by the my_search_kedm text,
 * or DefaultSubjectTask if that setup throws. Both tasks combine allIds with the selected ids
 * through mergeIds to choose the query arguments. They query the database off the UI thread and
 * replace the shared subjects list shown by subjectAdapter. Tapping a row sends the SubjectBean
 * back and finishes the activity.
 */
package com.gd5184.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gd5184.exam.R;
import com.gd5184.exam.adapter.SubjectAdapter;
import com.gd5184.exam.bean.SubjectBean;
import com.gd5184.exam.db.ExamDbHelper;
import com.gd5184.exam.dialog.LoadingPopup;
import com.gd5184.exam.dialog.ProgressDialogHelper;
import com.refresh.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SelectKmListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
	EditText                   searchEdit;
	private Context            context;
	private ListView           listView;
	private List<SubjectBean>  subjects;
	private SubjectAdapter     subjectAdapter;
	private ProgressDialogHelper progressDialog;  
	ExamDbHelper                 subjectDao;  
	private LoadingPopup         loadingHelper;
	private LinearLayout         titleLeftLayout;
	private TextView             titleView;
	ImageView                    clearImage;
	private PullToRefreshListView pullListView;
	/**
	 * allIds lists the four query values. After onCreate filters the sjlist extra, selectedIds
	 * holds only its non-zero ids.
	 */
	private  int[] allIds = {1,2,3,4};
	private  int[] selectedIds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_km_list);
		context = this;
		 getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); 
		try {
			selectedIds = getIntent().getIntArrayExtra("sjlist");
		} catch (Exception e) {
		}
		// Drops zero entries; for example, {2, 0, 4} becomes {2, 4}. If nothing remains,
		// selectedIds becomes a zero-length array.
		List<String> list = new ArrayList<String>(); 
		for (int i = 0; i < selectedIds.length; i++) {
			if (selectedIds[i]!= 0) { 
				list.add(selectedIds[i]+""); 
		    }
		}
		selectedIds = new int[list.size()];
		if(list.size()!=0){
			for (int i = 0; i < list.size(); i++) {
				selectedIds[i] = Integer.parseInt(list.get(i));
			}
		}
		initViews();
		initListeners();
		subjects = new ArrayList<SubjectBean>();
		subjectAdapter = new SubjectAdapter(context,subjects,listView);
		pullListView.setMode(com.refresh.pulltorefresh.PullToRefreshBase.Mode.DISABLED);
		listView.setAdapter(subjectAdapter);
		listView.setOnItemClickListener(this);
		// If setting the search text or starting SearchSubjectTask throws, DefaultSubjectTask
		// loads the unfiltered list instead.
		try {
			searchEdit.setText(getIntent().getStringExtra("my_search_kedm"));
			new SearchSubjectTask().execute();
		} catch (Exception e) {
			new DefaultSubjectTask().execute();
		}
	}

	private void initViews() {
		subjectDao = new ExamDbHelper(context); 
		loadingHelper = new LoadingPopup(context);
		titleLeftLayout = (LinearLayout) findViewById(R.id.title_ll_left);
		titleView = (TextView) findViewById(R.id.tar_title);
		titleView.setText("选择科目");
		searchEdit = (EditText) findViewById(R.id.ed_seach);
		clearImage = (ImageView) findViewById(R.id.nav_no);
		pullListView = (PullToRefreshListView) findViewById(R.id.my_list);
		listView = pullListView.getRefreshableView();
	}

	private void initListeners() {
		titleLeftLayout.setOnClickListener(new SelectKmCloseListener(this));
		searchEdit.addTextChangedListener(new SelectKmTextWatcher(this));
		searchEdit.setOnEditorActionListener(new SelectKmEditorActionListener(this));
		clearImage.setOnClickListener(new SelectKmClearListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Returns the tapped SubjectBean under the key SubjectBean with result code 900, which the
		// caller must match in its result handling.
		SubjectBean subject = (SubjectBean) parent.getItemAtPosition(position);
		Intent intent = new Intent();    
        Bundle bundle = new Bundle();    
        // 把选中的科目实体返回给调用页面
        bundle.putSerializable("SubjectBean", subject);    
        intent.putExtras(bundle);    
        setResult(900, intent);   
        finish();   
	}

/**
 * Shows a progress dialog on the UI thread, queries subjects off it, then fills the list on the UI
 * thread. The dialog is kept in the activity field so that either task's result method can dismiss
 * it.
 */
class DefaultSubjectTask extends AsyncTask<String, Void, List<SubjectBean>> {  
		
		@Override  
        protected void onPreExecute() {  
           progressDialog=ProgressDialogHelper.create(context);
           progressDialog.show();
        }  
        @Override  
        protected List<SubjectBean> doInBackground(String... params) {  
        	List<SubjectBean> searchResults;
        	// mergeIds overwrites matched entries with -1, so it works on a copy and selectedIds
        	// stays intact for later tasks.
        	int[] idsCopy = new int[selectedIds.length];
            for (int i = 0; i < selectedIds.length; i++) {
				idsCopy[i]=selectedIds[i];
			}
        	List<String> mergeIds = mergeIds(allIds, idsCopy); 
            // One to three merged ids fill the leading query arguments, with zeros for the rest.
            // Zero ids or more than three fall back to 1, 2, 3, 4.
            if (mergeIds.size() == 1) {
				String lb = mergeIds.get(0); 
				searchResults = subjectDao.querySubjectsByLevel(Integer.parseInt(lb), 0, 0, 0);
			}else if (mergeIds.size() == 2) {
				String lb = mergeIds.get(0);
				String lb1 = mergeIds.get(1);
				searchResults = subjectDao.querySubjectsByLevel(Integer.parseInt(lb), Integer.parseInt(lb1), 0, 0);
			}else if (mergeIds.size() == 3) {
				String lb = mergeIds.get(0);
				String lb1 = mergeIds.get(1);
				String lb2 = mergeIds.get(2);
				searchResults = subjectDao.querySubjectsByLevel(Integer.parseInt(lb), Integer.parseInt(lb1), Integer.parseInt(lb2), 0);
			}else{
				searchResults = subjectDao.querySubjectsByLevel(1,2,3,4);
			}
           return searchResults;   
        }  
        @Override  
        protected void onPostExecute(List<SubjectBean> result) {  
        	showSubjects(result);  
        }  
        
		/**
		 * Runs on the UI thread. The dialog is nulled so a later call skips dismiss. The results
		 * replace the list.
		 */
		private void showSubjects(final List<SubjectBean> result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;  
			}
			subjects.clear();
			subjects.addAll(result);
			subjectAdapter.notifyDataSetChanged();
		}  
    }
	
  /**
   * Returns, as strings, the values of idsAll that are missing from projectState, followed by the
   * values of projectState missing from idsAll, skipping zeros. For example, {1,2,3,4} with {2,4}:
   * 1 and 3 find no match, while 2 and 4 match and become -1 in projectState, giving ["1", "3"].
   * projectState is changed in place. A null projectState becomes an empty array. With an empty
   * projectState the inner loop never runs, so nothing from idsAll is kept and the list is empty.
   */
  public List<String> mergeIds (int[] idsAll,int[] projectState)  {
	   List<String> list = new ArrayList<String>(); 
       if  (projectState == null )
            projectState  =   new   int [ 0 ];
       int  newArrayLength  =  idsAll.length  +  projectState.length;
       int [] newProjects  =   new   int [newArrayLength];
       int [] allProjects  =   new   int [idsAll.length];
       int  flag1  =   0 , flag2  =   0 ;
       for  ( int  i  =   0 ; i  <  idsAll.length; i ++ )
      {
           for  ( int  j  =   0 ; j  <  projectState.length; j ++ )
          {
               if  (idsAll[i]  ==  projectState[j])
              {
                   allProjects[flag1]  =  idsAll[i];
                  projectState[j]  =   - 1 ;
                  flag1 ++ ;
                   break ;
              }
               // Reached only after the last entry is checked without a match, because a match
               // breaks out first. This is where an unmatched idsAll value is kept.
               if  (j  ==  projectState.length  -   1 )
              {
                  newProjects[flag2]  =  idsAll[i];
                  flag2 ++ ;
              }
          }
      }
       // Entries that are still not -1 had no partner in idsAll and are appended after the
       // unmatched idsAll values.
       for  ( int  i  =   0 ; i  <  projectState.length; i ++ )
      {
           if  (projectState[i]  !=   - 1 )
          {
              newProjects[flag2]  =  projectState[i];
              flag2 ++ ;
          }
      }
       // Zeros are dropped here, so a zero in either input never reaches the query.
       for(int i = 0;i<flag2;i++){
    		if(newProjects[i]!=0)
    		list.add(newProjects[i]+"");
    	}
       return list;
  } 
  /**
   * Uses the same merge and argument choice as DefaultSubjectTask, plus the current search text.
   * It opens no progress dialog of its own.
   */
  class SearchSubjectTask extends AsyncTask<String, Void, List<SubjectBean>> {  
      @Override  
      protected void onPreExecute() {  
      }  
      @Override  
      protected List<SubjectBean> doInBackground(String... params) {
    	  List<SubjectBean> searchResults; 
    	  int[] idsCopy = new int[selectedIds.length];
          for (int i = 0; i < selectedIds.length; i++) {
				idsCopy[i]=selectedIds[i];
			}
          List<String> mergeIds = mergeIds(allIds, idsCopy); 
          if (mergeIds.size() == 1) {
				String lb = mergeIds.get(0);  
				searchResults = subjectDao.searchSubjects(Integer.parseInt(lb), 0, 0, 0, searchEdit.getText().toString());
			}else if (mergeIds.size() == 2) {
				String lb = mergeIds.get(0);
				String lb1 = mergeIds.get(1);
				searchResults = subjectDao.searchSubjects(Integer.parseInt(lb), Integer.parseInt(lb1), 0, 0, searchEdit.getText().toString());
			}else if (mergeIds.size() == 3) {
				String lb = mergeIds.get(0);
				String lb1 = mergeIds.get(1);
				String lb2 = mergeIds.get(2);
				searchResults = subjectDao.searchSubjects(Integer.parseInt(lb), Integer.parseInt(lb1), Integer.parseInt(lb2), 0, searchEdit.getText().toString());
			}else{
				searchResults = subjectDao.searchSubjects(1,2,3,4, searchEdit.getText().toString());
			}
      	return searchResults;   
      } 
      @Override  
      protected void onPostExecute(List<SubjectBean> result) {  
      	showSearchResults(result);  
      }  
		private void showSearchResults(final List<SubjectBean> result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;  
			}
			// A null or empty result only shows a toast and returns, leaving the current list and
			// loadingHelper as they were.
			if (result == null || result.size() == 0) {
				Toast.makeText(context, "查无数据", Toast.LENGTH_SHORT).show();
				return;
			}
			// Replaces the list, as DefaultSubjectTask does.
			subjects.clear();
			subjects.addAll(result);
			subjectAdapter.notifyDataSetChanged();
			// loadingHelper is dismissed only on a non-empty result.
			loadingHelper.dismiss();
		}
  }
}
