// Stands in for the push service's handler of a click on a push notification.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.a.a_2;

public abstract class UmengNotificationClickHandler {
	public abstract void dealWithCustomAction(Context context, a_2 message);
}
