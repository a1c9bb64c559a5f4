/*
 * Holds fixed names (the app directory, the avatar file, action strings) and mutable process-wide
 * statics: a page size, selectedIndex starting at 0, and userId and userKey starting empty.
 */
package com.gd5184.exam.application;

public class AppConstants {
	public static final String appDirName = "gdexam";
	public static final String headImageFileName = "headImage.png";
	public static String defaultPageSize = "20";
	public static int selectedIndex = 0;
	public static String userId = "";
	public static String userKey = "";
	public static String logoutAction = "com.gd5184.exam.loginout";
	public static String addPlanAction = "com.gd5184.exam.AddPlan";
	public static String searchAction = "com.gd5184.exam.Search";
}
