/*
 * Opens a wheel picker listing the child entries of the activity type chosen earlier, with titles
 * shown and ids kept as values. MovableAddChildPickListener handles the pick and writes it back
 * into the activity, so typeIndex must already point at the chosen type.
 */
package com.gd5184.exam.activity;

import android.view.View;
import android.widget.Toast;

import com.gd5184.exam.dialog.TextWheelDialog;

class MovableAddChildClickListener  implements View.OnClickListener {
	
	final MovableAddActivity activity;
	MovableAddChildClickListener(MovableAddActivity activity){
    	this.activity = activity;
    }
	@Override
	public void onClick(View v) {
		// An empty category label means no type has been picked, so typeIndex does not yet name a
		// chosen type; the click stops with a toast.
		if (activity.categoryView.getText().toString().trim().equals("")) {
			Toast.makeText(activity.context, "请选择参与活动方式", Toast.LENGTH_SHORT).show();
			return;
		}
		// offer the children of the selected type
		String[] data = new String[activity.movableTypes.get(activity.typeIndex).getChildren().size()];
		// Titles and ids are filled at the same indexes, so the picked index matches a child's
		// position; a type with no children gives two empty arrays.
		String[] values = new String[activity.movableTypes.get(activity.typeIndex).getChildren().size()];
		for (int i = 0; i < activity.movableTypes.get(activity.typeIndex).getChildren().size(); i++) {
			data[i] = activity.movableTypes.get(activity.typeIndex).getChildren().get(i).getTitle();
			values[i] = activity.movableTypes.get(activity.typeIndex).getChildren().get(i).getId() + "";
		}
		
		TextWheelDialog dialog = new TextWheelDialog(activity.context, data,values);
		dialog.setPickedListener(new MovableAddChildPickListener (this));
		dialog.show(1);
	}
	
	
}
