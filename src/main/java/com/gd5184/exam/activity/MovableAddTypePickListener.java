package com.gd5184.exam.activity;

import com.gd5184.exam.dialog.TextWheelDialog;

class MovableAddTypePickListener implements TextWheelDialog.OnTextPickedListener {

	final MovableAddTypeClickListener owner ;
	MovableAddTypePickListener(MovableAddTypeClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void onPicked(String text, String value, int index) {
		owner.activity.categoryView.setText(text);
		owner.activity.categoryId = value;
		// A new type takes new children, so the child picked for the old one is dropped.
		owner.activity.experienceView.setText("");
		owner.activity.experienceId = "-1";
		// The picked index is later read as the position in movableTypes.
		owner.activity.typeIndex = index;
	}
	
	
}
