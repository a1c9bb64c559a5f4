/*
 * Holds a dqdm and dqmc pair. dqdm starts as an empty string rather than null; dqmc starts as
 * null.
 */
package com.gd5184.exam.bean;

public class CityBean {

	private String dqdm = "";
	private String dqmc;

	public String getDqdm() {
		return dqdm;
	}

	public void setDqdm(String dqdm) {
		this.dqdm = dqdm;
	}

	public String getDqmc() {
		return dqmc;
	}

	public void setDqmc(String dqmc) {
		this.dqmc = dqmc;
	}

}
