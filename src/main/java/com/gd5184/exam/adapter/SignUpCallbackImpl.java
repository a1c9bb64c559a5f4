/*
 * Handles the sign-up dialog's save. Only when id is 1 does it show the adapter's loading popup
 * over the row's title and send the email, activity id, name, phone and content to
 * ApiClient.joinAct. Replies go to MovableHandler.
 */
package com.gd5184.exam.adapter;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.bean.MovableBean;
import com.gd5184.exam.dialog.AddContactDialog;

class SignUpCallbackImpl implements AddContactDialog.AddContactCallback {
	final MovableSignUpClickListener host;
	private final MovableListAdapter.MovableViewHolder holder;
	private final MovableBean bean;
	SignUpCallbackImpl(MovableSignUpClickListener host, MovableListAdapter.MovableViewHolder holder, MovableBean bean){
		this.host = host;
		this.holder = holder;
		this.bean = bean;
	}
	@Override
	public void onSaved(int id, String name, String phone, String content) {
		if (id == 1) {
			host.host.loading.show(holder.title);
			ApiClient.joinAct(host.host.prefs.getEmail(), bean.getId() + "", name,
					phone, content, host.host.handler);
		}
	}
}
