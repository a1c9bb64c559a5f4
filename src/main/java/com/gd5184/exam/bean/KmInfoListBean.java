/*
 * Read-only holder of five strings: kcdm, kcmc, xf, lx and ksfs. It has getters only, with no
 * setters or constructor arguments.
 */
package com.gd5184.exam.bean;

public class KmInfoListBean {

	private String kcdm;
	private String kcmc;
	private String xf;
	private String lx;
	private String ksfs;

	public String getKcdm() {
		return kcdm;
	}

	public String getKcmc() {
		return kcmc;
	}

	public String getKsfs() {
		return ksfs;
	}

	public String getLx() {
		return lx;
	}

	public String getXf() {
		return xf;
	}

}
