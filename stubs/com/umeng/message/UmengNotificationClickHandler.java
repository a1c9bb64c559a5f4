// Stands in for the push service's handler of a click on a push notification.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Abstract here, unlike the Umeng SDK, where this click handler is a concrete class with default
 * method bodies.
 */
public abstract class UmengNotificationClickHandler {
	public abstract void dealWithCustomAction(Context context, UMessage message);
}
