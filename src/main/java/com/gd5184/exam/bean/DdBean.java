/*
 * Serializable holder for two strings, oid and uptime, each stored and returned unchanged by its
 * setter and getter.
 */
package com.gd5184.exam.bean;

import java.io.Serializable;

public class DdBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String oid;
	private String uptime;
	public String getOid() {
		return oid;
	}
	public void setOid(String oid) {
		this.oid = oid;
	}
	public String getUptime() {
		return uptime;
	}
	public void setUptime(String uptime) {
		this.uptime = uptime;
	}
	
}
