/*
 * Reacts to the option picked in the share dialog on the activity detail screen; only type 1 has
 * an effect, a short toast, and every other type is ignored.
 */
package com.gd5184.exam.activity;

import android.widget.Toast;

import com.gd5184.exam.dialog.ShareDialog;

class MovableInfoFavoriteResultListener  implements ShareDialog.ShareCallback {

	final MovableInfoFavoriteClickListener owner;
	
	MovableInfoFavoriteResultListener(MovableInfoFavoriteClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void onSelected(int type) {
		if (type == 1) {
			Toast.makeText(owner.activity.context, "收藏", Toast.LENGTH_SHORT).show();
		}
	}
}
