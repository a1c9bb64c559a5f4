/*
 * Read-only holder of kmmc, kmdm and kssj strings plus an int ksjd that defaults to 0. Unlike
 * SubjectBean, it is not Serializable.
 */
package com.gd5184.exam.bean;

public class SearchBean {

	private String kmmc;
	private String kmdm;
	private String kssj;
	private int ksjd;

	public String getKmdm() {
		return kmdm;
	}

	public String getKmmc() {
		return kmmc;
	}

	public int getKsjd() {
		return ksjd;
	}

	public String getKssj() {
		return kssj;
	}

}
