/*
 * Opens a ShareDialog at the clicked view for the shown news item and its isFromList flag, sending
 * the chosen action to ArticleActionListener.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.dialog.ShareDialog;

class NewsInfoFavoriteClickListener  implements View.OnClickListener {

	final NewsInfoActivity activity;
	
	NewsInfoFavoriteClickListener(NewsInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ShareDialog shareDialog = new ShareDialog(activity.context, activity, activity.news,activity.isFromList);
		shareDialog.showAt(v);
		shareDialog.setCallback( new ArticleActionListener(this));   
	}
}
