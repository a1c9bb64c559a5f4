/*
 * Read-only holder of a title, an uptime and a content, all kept as unparsed strings with getters
 * only.
 */
package com.gd5184.exam.bean;

public class MyMessageItemBean {

	private String title;
	private String uptime;
	private String content;

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public String getUptime() {
		return uptime;
	}

}
