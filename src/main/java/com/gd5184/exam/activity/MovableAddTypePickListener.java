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
		// The picked index is kept in imageCount and later read as the position in movableTypes.
		owner.activity.imageCount = index;
	}
	
	
}
