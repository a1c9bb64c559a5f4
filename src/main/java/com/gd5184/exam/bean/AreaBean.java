/*
 * Holds one dqdm and dqmc pair plus a list of CityBean children. children can be read, but this
 * class gives no setter for it.
 */
package com.gd5184.exam.bean;

import java.util.List;

public class AreaBean {

	private String dqdm;
	private String dqmc;
	private List<CityBean> children;

	public List<CityBean> getChildren() {
		return children;
	}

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
