/*
 * Serializable holder for ten string fields, each exposed through a getter and setter that store
 * and return it unchanged. No field is derived from another, and none is checked.
 */
package com.gd5184.exam.bean;

import java.io.Serializable;

public class SeatBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * kclng and kclat are kept as text, so any numeric use needs parsing by the caller. Like every
	 * field here, they remain null until their setters are called.
	 */
	private String kstime, kmmc, uname, zwh, kcdm, kcmc, zkzh, kclng, kclat,
			kcdz;

	public String getKcdz() {
		return kcdz;
	}

	public void setKcdz(String kcdz) {
		this.kcdz = kcdz;
	}

	public String getKstime() {
		return kstime;
	}

	public void setKstime(String kstime) {
		this.kstime = kstime;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getKmmc() {
		return kmmc;
	}

	public void setKmmc(String kmmc) {
		this.kmmc = kmmc;
	}

	public String getZwh() {
		return zwh;
	}

	public void setZwh(String zwh) {
		this.zwh = zwh;
	}

	public String getKcmc() {
		return kcmc;
	}

	public void setKcmc(String kcmc) {
		this.kcmc = kcmc;
	}

	public String getKcdm() {
		return kcdm;
	}

	public void setKcdm(String kcdm) {
		this.kcdm = kcdm;
	}

	public String getZkzh() {
		return zkzh;
	}

	public void setZkzh(String zkzh) {
		this.zkzh = zkzh;
	}

	public String getKclng() {
		return kclng;
	}

	public void setKclng(String kclng) {
		this.kclng = kclng;
	}

	public String getKclat() {
		return kclat;
	}

	public void setKclat(String kclat) {
		this.kclat = kclat;
	}

}
