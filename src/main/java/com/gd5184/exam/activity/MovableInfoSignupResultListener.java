/*
 * Turns the saved contact details into a signup request for the activity shown on the detail
 * screen.
 */
package com.gd5184.exam.activity;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.dialog.AddContactDialog;

class MovableInfoSignupResultListener  implements AddContactDialog.AddContactCallback {

	final MovableInfoSignupClickListener owner;
	
	MovableInfoSignupResultListener(MovableInfoSignupClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public void onSaved(int event, String realname, String phone, String other) {
		// Only event 1 sends anything; the loading helper is shown over backLayout and the reply
		// goes to signupHandler, which dismisses it.
		if (event == 1) {
			// contact submitted, then try signup
			owner.activity.pageHelper.show(owner.activity.backLayout);
			ApiClient.joinAct(owner.activity.userPrefs.getUserId(),
					owner.activity.movable.getId() + "",
					realname,
					phone,
					other,
					owner.activity.signupHandler);
		} 
	}
}
