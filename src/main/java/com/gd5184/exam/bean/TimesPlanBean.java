/*
 * One plan entry with plan_time_ym, plan_time_y and plan_time_m strings, a title, a content and a
 * list of TimesPlanItemsBean children. It is read-only, and children is null unless filled.
 */
package com.gd5184.exam.bean;

import java.util.List;

public class TimesPlanBean {

	private String plan_time_ym;
	private String plan_time_y;
	private String plan_time_m;
	private String title;
	private String content;
	private List<TimesPlanItemsBean> children;

	public List<TimesPlanItemsBean> getChildren() {
		return children;
	}

	public String getContent() {
		return content;
	}

	public String getPlan_time_m() {
		return plan_time_m;
	}

	public String getPlan_time_y() {
		return plan_time_y;
	}

	public String getPlan_time_ym() {
		return plan_time_ym;
	}

	public String getTitle() {
		return title;
	}

}
