// Stands in for the analytics service: there is no analytics server, so nothing is recorded.
package com.umeng.a;

import android.content.Context;

public class f {

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void d(Context context) {
	}

	public static void e(Context context) {
	}

	public static void a(String page) {
	}

	public static void b(String page) {
	}
}
