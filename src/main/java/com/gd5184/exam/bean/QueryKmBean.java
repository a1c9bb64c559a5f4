/*
 * Serializable, read-only pair of zydm and zymc strings, so it can travel inside an Intent or a
 * Bundle.
 */
package com.gd5184.exam.bean;

import java.io.Serializable;

public class QueryKmBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String zydm;
	private String zymc;

	public String getZydm() {
		return zydm;
	}

	public String getZymc() {
		return zymc;
	}

}
