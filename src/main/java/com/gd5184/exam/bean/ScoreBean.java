/*
 * Serializable holder for seven string fields, each stored and returned unchanged by its setter
 * and getter, with no validation.
 */
package com.gd5184.exam.bean;

import java.io.Serializable;

public class ScoreBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Every field is a String, including score and kstime, so nothing here parses or compares them
	 * as numbers; unset fields stay null.
	 */
	private String kmdm, kmmc, score, kstime, cjid, uid,zkzh;

	public String getCjid() {
		return cjid;
	}

	public void setCjid(String cjid) {
		this.cjid = cjid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getZkzh() {
		return zkzh;
	}

	public void setZkzh(String zkzh) {
		this.zkzh = zkzh;
	}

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

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getKstime() {
		return kstime;
	}

	public void setKstime(String kstime) {
		this.kstime = kstime;
	}

}
