/*
 * Starts the app by initializing the global ImageLoader and wiring push handling. onCreate fetches
 * PushAgent and then registers click and message handlers built around this application. The
 * statics launchState and pendingMessage are shared with NotificationClickHandler and
 * MessageRunnable, which read launchState and store incoming custom payloads in pendingMessage.
 */
package com.gd5184.exam.application;

import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

public class ExamApplication extends Application {
	private PushAgent pushAgent;
	public static int launchState = 0;
	public static String pendingMessage = "";
	@Override
	public void onCreate() {
		super.onCreate();
		// Initializes the ImageLoader singleton with the library defaults before anything can
		// request an image.
		initImageLoader();
		pushAgent = PushAgent.getInstance(this);
		
		// Must follow the PushAgent assignment, because registerPushHandlers calls setters on
		// pushAgent.
		registerPushHandlers();
	}
	
	public void initImageLoader() {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		
	}
	
	public void buildImageLoaderConfig() {
		// Chains builder settings: thread priority 3, MD5-named disk files, LIFO task order and a
		// WeakMemoryCache.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).memoryCache(new WeakMemoryCache())
				.writeDebugLogs().memoryCacheSizePercentage(10).memoryCacheSize(100).build();
		ImageLoader.getInstance().init(config);
	}
	
	private void registerPushHandlers() {
		UmengNotificationClickHandler notificationClickHandler = 
				new NotificationClickHandler(this);
		pushAgent.setNotificationClickHandler(notificationClickHandler);
		
		UmengMessageHandler messageHandler =
				new MessageHandler(this);
		pushAgent.setMessageHandler(messageHandler);
	}
}
