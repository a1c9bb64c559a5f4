// Stands in for the analytics service: there is no analytics server, so nothing is recorded.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static void onKillProcess(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}
}
