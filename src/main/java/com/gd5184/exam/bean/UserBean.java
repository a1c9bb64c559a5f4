/*
 * Serializable holder for six string fields, each returned unchanged by its getter after its
 * setter stores it.
 */
package com.gd5184.exam.bean;

import java.io.Serializable;

public class UserBean implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * No field is validated or normalised, so values such as email or mobphone come back exactly
	 * as they were set, or null if unset.
	 */
	private String uk, zkzh, uname, picture, email, mobphone;

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobphone() {
		return mobphone;
	}

	public void setMobphone(String mobphone) {
		this.mobphone = mobphone;
	}

	public String getUk() {
		return uk;
	}

	public void setUk(String uk) {
		this.uk = uk;
	}

	public String getZkzh() {
		return zkzh;
	}

	public void setZkzh(String zkzh) {
		this.zkzh = zkzh;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

}
