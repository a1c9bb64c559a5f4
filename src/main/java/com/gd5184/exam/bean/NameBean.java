/*
 * Serializable pair of strings, uname and zkzh, each stored and returned unchanged; both stay null
 * until set.
 */
package com.gd5184.exam.bean;

import java.io.Serializable;

public class NameBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String uname, zkzh;

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getZkzh() {
		return zkzh;
	}

	public void setZkzh(String zkzh) {
		this.zkzh = zkzh;
	}

}
