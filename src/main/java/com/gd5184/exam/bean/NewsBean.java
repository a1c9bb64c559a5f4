/*
 * Read-only, Serializable record of a news item: id, title, desc, cate_title, pic_url, url and
 * update_time, all strings. ShareDialog reads its title to label the dialog.
 */
package com.gd5184.exam.bean;

import java.io.Serializable;

public class NewsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String desc;
	private String cate_title;
	private String pic_url;
	private String url;
	private String update_time;

	public String getCate_title() {
		return cate_title;
	}

	public String getDesc() {
		return desc;
	}

	public String getId() {
		return id;
	}

	public String getPic_url() {
		return pic_url;
	}

	public String getTitle() {
		return title;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getUrl() {
		return url;
	}

}
