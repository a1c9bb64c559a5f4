// Stands in for the push service's registrar: the device's registration id, made once and kept.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UmengRegistrar {

	public static String getRegistrationId(Context context) {
		SharedPreferences prefs = PushAgent.prefs(context);
		String id = prefs.getString("registration_id", null);
		if (id == null) {
			// Made locally as a random UUID, unlike Umeng, whose id comes from its push server.
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("registration_id", id).commit();
		}
		return id;
	}
}
