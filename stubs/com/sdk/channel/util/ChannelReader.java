// Stands in for the channel reader: the channel is the app's manifest meta-data "channel".
package com.sdk.channel.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ChannelReader {

	public static String getChannel(Context context) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return meta == null ? null : meta.getString("channel");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
