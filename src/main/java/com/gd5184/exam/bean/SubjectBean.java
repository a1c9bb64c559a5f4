/*
 * Serializable holder of kmdm, kmmc and ksjd with setters. Unlike SearchBean, it can be built or
 * edited in code and passed between screens. ksjd is an int that defaults to 0.
 */
package com.gd5184.exam.bean;

import java.io.Serializable;

public class SubjectBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String kmdm;
	private String kmmc;
	private int ksjd;

	public String getKmdm() {
		return kmdm;
	}

	public void setKmdm(String kmdm) {
		this.kmdm = kmdm;
	}

	public String getKmmc() {
		return kmmc;
	}

	public void setKmmc(String kmmc) {
		this.kmmc = kmmc;
	}

	public int getKsjd() {
		return ksjd;
	}

	public void setKsjd(int ksjd) {
		this.ksjd = ksjd;
	}

}
