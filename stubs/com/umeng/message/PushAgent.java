// Stands in for the push service's agent: keeps push on/off and the alias, holds the app's
// handlers, and deliver() hands an incoming push to them while push is on.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.entity.UMessage;

public class PushAgent {

	private static PushAgent instance;
	private final Context context;
	private UmengMessageHandler messageHandler;
	private UmengNotificationClickHandler notificationClickHandler;

	private PushAgent(Context context) {
		this.context = context;
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) instance = new PushAgent(context.getApplicationContext());
		return instance;
	}

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("push_agent", Context.MODE_PRIVATE);
	}

	public void enable() {
		prefs(context).edit().putBoolean("enabled", true).commit();
	}

	public void disable() {
		prefs(context).edit().putBoolean("enabled", false).commit();
	}

	private boolean isEnabled() {
		return prefs(context).getBoolean("enabled", false);
	}

	/**
	 * Does nothing in this stub, while the Umeng SDK reports the app's launch to the push service
	 * here.
	 */
	public void onAppStart() {
	}

	public boolean addAlias(String alias, String type) {
		return prefs(context).edit().putString("alias_" + type, alias).commit();
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		notificationClickHandler = handler;
	}

	// an incoming push: a message, or the user's click on its notification
	public void deliver(UMessage message, boolean clicked) {
		if (!isEnabled()) return;
		if (clicked && notificationClickHandler != null) notificationClickHandler.dealWithCustomAction(context, message);
		else if (!clicked && messageHandler != null) messageHandler.dealWithCustomMessage(context, message);
	}
}
