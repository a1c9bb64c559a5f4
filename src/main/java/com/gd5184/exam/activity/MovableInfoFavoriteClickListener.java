/*
 * Opens a ShareDialog at the clicked view, passing null and false as its last two arguments, and
 * sends the chosen option to MovableInfoFavoriteResultListener.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.dialog.ShareDialog;

class MovableInfoFavoriteClickListener implements View.OnClickListener {

	final MovableInfoActivity activity;
	
	MovableInfoFavoriteClickListener(MovableInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ShareDialog shareDialog = new ShareDialog(activity.context, activity, null,false);
		shareDialog.showAt(v);
		shareDialog.setCallback( new MovableInfoFavoriteResultListener(this));   
	}
}
