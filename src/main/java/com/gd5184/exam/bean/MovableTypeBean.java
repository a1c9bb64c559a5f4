/*
 * Tree node with an id and a title whose children are themselves MovableTypeBean, so the data
 * decides how deep the nesting goes. children is null unless filled.
 */
package com.gd5184.exam.bean;

import java.util.List;

public class MovableTypeBean {

	private String id;
	private String title;
	private List<MovableTypeBean> children;

	public List<MovableTypeBean> getChildren() {
		return children;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

}
