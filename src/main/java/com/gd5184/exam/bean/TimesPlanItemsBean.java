/*
 * Read-only child entry of TimesPlanBean holding plan_time_d, plan_time_y and plan_time_m strings,
 * a content text and a url, all with getters only.
 */
package com.gd5184.exam.bean;

public class TimesPlanItemsBean {

	private String plan_time_d;
	private String plan_time_y;
	private String plan_time_m;
	private String content;
	private String url;

	public String getContent() {
		return content;
	}

	public String getPlan_time_d() {
		return plan_time_d;
	}

	public String getPlan_time_m() {
		return plan_time_m;
	}

	public String getPlan_time_y() {
		return plan_time_y;
	}

	public String getUrl() {
		return url;
	}

}
