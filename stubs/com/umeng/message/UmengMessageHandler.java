// Stands in for the push service's handler of custom messages.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Abstract here, unlike the Umeng SDK, where this handler is a concrete class with default method
 * bodies.
 */
public abstract class UmengMessageHandler {
	public abstract void dealWithCustomMessage(Context context, UMessage message);
}
