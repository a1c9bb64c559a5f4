// Stands in for the push service's handler of custom messages.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.a.a_2;

public abstract class UmengMessageHandler {
	public abstract void dealWithCustomMessage(Context context, a_2 message);
}
