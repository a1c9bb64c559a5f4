package com.f.helper;

import android.content.Context;

import com.sdk.channel.util.ChannelReader;

public class AppInfo {
	/**
	 * @param context 上下文环境
	 * @return 渠道
	 */
	public static String getChannel(Context context) {
		// Delegates to ChannelReader on every call; nothing is cached here.
		return ChannelReader.getChannel(context);
	}
}
