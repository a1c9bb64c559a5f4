/*
 * Read-only order record. oid, zkzh, uname, money and xdtime are strings, orderstatus is an int
 * that defaults to 0, and there are lists of AreaBean and SubjectBean. money is kept as text, not
 * as a number.
 */
package com.gd5184.exam.bean;

import java.util.List;

public class OrderInfoBean {

	private String oid;
	private String zkzh;
	private String uname;
	private List<AreaBean> area;
	private int orderstatus;
	private String money;
	private String xdtime;
	private List<SubjectBean> subject;

	public List<AreaBean> getArea() {
		return area;
	}

	public String getMoney() {
		return money;
	}

	public String getOid() {
		return oid;
	}

	public int getOrderstatus() {
		return orderstatus;
	}

	public List<SubjectBean> getSubject() {
		return subject;
	}

	public String getUname() {
		return uname;
	}

	public String getXdtime() {
		return xdtime;
	}

	public String getZkzh() {
		return zkzh;
	}

}
