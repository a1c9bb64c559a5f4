/*
 * Read-only record of nine string fields, from id and title to pic_url and content, all exposed
 * through getters only. Being Serializable, it can be passed whole between screens, for example as
 * an Intent extra.
 */
package com.gd5184.exam.bean;

import java.io.Serializable;

public class MovableBean implements Serializable {

	/**
	 * Fixed serial version; changing it makes instances that were serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String endTimes;
	private String join_nums;
	private String founder;
	private String actTime;
	private String address;
	private String pic_url;
	private String content;

	public String getActTime() {
		return actTime;
	}

	public String getAddress() {
		return address;
	}

	public String getContent() {
		return content;
	}

	public String getEndTimes() {
		return endTimes;
	}

	public String getFounder() {
		return founder;
	}

	public String getId() {
		return id;
	}

	public String getJoin_nums() {
		return join_nums;
	}

	public String getPic_url() {
		return pic_url;
	}

	public String getTitle() {
		return title;
	}

}
