/*
 * Opens a new AddContactDialog anchored at the tapped button and stores it on the adapter so
 * MovableHandler can close it. It then attaches a save callback that carries this row's holder and
 * activity record.
 */
package com.gd5184.exam.adapter;

import android.view.View;

import com.gd5184.exam.bean.MovableBean;
import com.gd5184.exam.dialog.AddContactDialog;

class MovableSignUpClickListener implements View.OnClickListener {
	final MovableListAdapter host;
	private final MovableListAdapter.MovableViewHolder holder;
	private final MovableBean bean;
	MovableSignUpClickListener(MovableListAdapter host, MovableListAdapter.MovableViewHolder holder, MovableBean bean){
		this.host = host;
		this.holder = holder;
		this.bean = bean;
	}
	@Override
	public void onClick(View view) {
		host.signUpDialog = new AddContactDialog(host.context);
		host.signUpDialog.showAt(view);
		host.signUpDialog.setCallback(new SignUpCallbackImpl(this, holder, bean));
	}
}
