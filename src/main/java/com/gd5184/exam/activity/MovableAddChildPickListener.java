/*
 * Stores the picked child's title in the experience label and its id in experienceId, which the
 * submit check requires to differ from "-1".
 */
package com.gd5184.exam.activity;

import com.gd5184.exam.dialog.TextWheelDialog;

class MovableAddChildPickListener implements TextWheelDialog.OnTextPickedListener {

	final MovableAddChildClickListener owner ;
	MovableAddChildPickListener(MovableAddChildClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void onPicked(String text, String value, int index) {
		owner.activity.experienceView.setText(text); 
		owner.activity.experienceId = value;
		
	}
	
}
