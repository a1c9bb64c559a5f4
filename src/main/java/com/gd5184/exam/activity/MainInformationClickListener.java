/*
 * Opens InformationActivity for a logged-in user. When the login state is "0" it opens
 * LoginActivity instead, with InformationActivity stored as a Serializable "class" extra for the
 * login screen to continue with. The menu close is posted 300 ms later in both cases.
 */
package com.gd5184.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MainInformationClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainInformationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Same check as the collection and message entries, which test for "0", whereas the avatar
        // entry tests for "1".
        if (this.activity.userPrefs.getLoginState().equals("0")) {
            Intent intent = new Intent(this.activity.context, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("class", InformationActivity.class);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(this.activity.context, InformationActivity.class);
            this.activity.startActivity(intent);
        }
        this.activity.postDelayedCloseMenu(300);
    }
}
