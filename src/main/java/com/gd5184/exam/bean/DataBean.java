/*
 * Read-only holder pairing a list of AreaBean with a list of SubjectBean; neither list has a
 * setter.
 */
package com.gd5184.exam.bean;

import java.util.List;

public class DataBean {

	private List<AreaBean> area;
	private List<SubjectBean> subject;

	public List<AreaBean> getArea() {
		return area;
	}

	public List<SubjectBean> getSubject() {
		return subject;
	}

}
