/*
 * Acts on a share dialog choice for a news article. Only position 1 does anything: it saves the
 * article to the user's collection, or opens the login screen first when the user is not logged
 * in. All state is reached through the activity of the owning NewsInfoFavoriteClickListener.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.dialog.ShareDialog;

class ArticleActionListener implements ShareDialog.ShareCallback {

	final NewsInfoFavoriteClickListener owner;
	
	ArticleActionListener(final NewsInfoFavoriteClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelected(int position) {
		if (position == 1) {
			// Login state "0" sends the user to LoginActivity, with NewsInfoActivity under
			// "class" and the article's own extras, which the login screen passes on.
			if (owner.activity.userSession.getLoginState().equals("0")) {
				Intent intent = new Intent(owner.activity.context, LoginActivity.class);
				// Copying the extras into a new Bundle keeps the added "class" entry out of this
				// activity's own intent.
				Bundle extras = new Bundle(owner.activity.getIntent().getExtras());
				extras.putSerializable("class", NewsInfoActivity.class);
				intent.putExtras(extras);
				owner.activity.startActivity(intent);
			} else {
				owner.activity.loadingHelper.show(owner.activity.titleRightLayout);
				// The numeric id becomes a string by concatenation, e.g. 42 gives "42", and the
				// reply is posted to the activity's handler.
				ApiClient.addCollect(owner.activity.userSession.getUserId(), owner.activity.news.getId() + "", owner.activity.news.getUrl(), owner.activity.handler);
			}
		}
	}
}
