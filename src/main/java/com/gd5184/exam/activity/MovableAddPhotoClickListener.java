/*
 * Opens the activity's photo picker at the clicked view; photoHandler receives the chosen image.
 */
package com.gd5184.exam.activity;

import android.view.View;

class MovableAddPhotoClickListener implements View.OnClickListener {

	final MovableAddActivity activity;
	
	MovableAddPhotoClickListener(MovableAddActivity activity){
    	this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		activity.photoPicker.show(v,"活动照片",activity.photoHandler);   
	} 
	
}
