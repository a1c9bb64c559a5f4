/*
 * Validates the add-activity form and sends it. The trimmed title, address, time and content are
 * checked in that order, then the picked type, child and photo, and the first missing value stops
 * with a toast. Only when every check passes is the loading helper shown and the request sent,
 * with submitHandler receiving the reply.
 */
package com.gd5184.exam.activity;

import android.view.View;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.util.ToastUtil;

class MovableAddSubmitClickListener implements View.OnClickListener {
	final MovableAddActivity activity;
	MovableAddSubmitClickListener(MovableAddActivity activity){
    	this.activity = activity;
    }
	@Override
	public void onClick(View v) {
		
		
		String title = activity.titleEdit.getText().toString().trim();
		String address = activity.addressEdit.getText().toString().trim();
		String time = activity.timeView.getText().toString().trim();
		String content = activity.contentEdit.getText().toString().trim();
		
		if (title.equals("")) {
			ToastUtil.show(activity.context,"请填写活动名称");  
			return;
		}
		if (address.equals("")) {
			ToastUtil.show(activity.context,"请填写活动地点");  
			return;
		}
		if (time.equals("")) {
			ToastUtil.show(activity.context,"请填写活动时间");  
			return;
		}
		if (content.equals("")) {
			ToastUtil.show(activity.context,"请填写活动详情");  
			return;
		}
		// "-1" marks a type or child not yet picked; picking a new type resets experienceId to
		// "-1", so the child must be picked again.
		if (activity.categoryId.equals("-1")) {
			ToastUtil.show(activity.context,"请选择参与活动方式");  
			return;
		}
		if (activity.experienceId.equals("-1")) {
			ToastUtil.show(activity.context,"请选择交流方式");  
			return;
		}
		if (activity.photoPath.equals("")) {
			ToastUtil.show(activity.context,"请上传图片");  
			return;
		}
		// Shown before the request so the loading helper is up until submitHandler dismisses it.
		activity.pageHelper.show(v);
		ApiClient.addAct(activity.userPrefs.getUserId(), 
				title, 
				address, 
				time, 
				content, 
				activity.categoryId, 
				activity.experienceId, activity.photoPath, activity.submitHandler); 
		
	}
}
