/*
 * Handles the reply to a favourite request on the news screen: any loading helper is dismissed,
 * success shows a confirmation toast, and failure shows msg.obj as toast text.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.ToastUtil;

class NewsInfoFavoriteHandler  extends Handler {

	final NewsInfoActivity activity;
	
	NewsInfoFavoriteHandler(NewsInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		if (activity.loadingHelper != null) {
			activity.loadingHelper.dismiss();
		}
		
		if (msg.what == 1) {
			ToastUtil.show(activity.context, "收藏成功");
		}else {
			ToastUtil.show(activity.context, (String) msg.obj);
		}
	}
	
	
}
