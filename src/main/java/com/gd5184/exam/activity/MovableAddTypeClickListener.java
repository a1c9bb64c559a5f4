/*
 * Shows the loaded activity types in a wheel dialog, with titles as labels and ids as values;
 * MovableAddTypePickListener handles the pick.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.dialog.TextWheelDialog;
import com.gd5184.exam.util.ToastUtil;

class MovableAddTypeClickListener implements View.OnClickListener {

	final MovableAddActivity activity;
	MovableAddTypeClickListener(MovableAddActivity activity){
    	this.activity = activity;
    }
	@Override
	public void onClick(View v) {
		// With no types loaded, this click shows the loading helper and fetches the types into
		// typesHandler instead, so the user must click again after they arrive.
		if (activity.movableTypes == null ||  activity.movableTypes.size() == 0) {
			// types not loaded yet, request them again
			ToastUtil.show(activity.context,"未获取活动类型,重新获取...");  
			activity.pageHelper.show(activity.backLayout);
			ApiClient.fetchActModes(activity.typesHandler);
			return;
		}
		String[] data = new String[activity.movableTypes.size()];
		// Both arrays are filled at the same indexes, so the picked index is also the type's
		// position in movableTypes.
		String[] values = new String[activity.movableTypes.size()];
		for (int i = 0; i < activity.movableTypes.size(); i++) {
			data[i] = activity.movableTypes.get(i).getTitle();
			values[i] = activity.movableTypes.get(i).getId() + "";
		}
		
		TextWheelDialog dialog = new TextWheelDialog(activity.context, data,values);
		dialog.setPickedListener( new MovableAddTypePickListener (this));
		dialog.show(1);
	}
}
