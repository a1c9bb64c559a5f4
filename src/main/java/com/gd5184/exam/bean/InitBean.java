/*
 * Serializable value holder for three int fields (status, update and vc) and seven string fields
 * (data, updates, fileUrl, tips and the three kaoshi_ fields). Each getter returns exactly what
 * its setter stored. Nothing is validated, converted or derived, and no field depends on another.
 */
package com.gd5184.exam.bean;

import java.io.Serializable;

public class InitBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Until their setters run, the int fields default to 0 and every String field defaults to
	 * null, so callers reading unset text must handle null.
	 */
	private int status,update,vc;
	private String data,updates,fileUrl,tips;
	private String kaoshi_month;
	private String kaoshi_time,kaoshi_days;
	
	
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getUpdate() {
		return update;
	}
	public void setUpdate(int update) {
		this.update = update;
	}
	public int getVc() {
		return vc;
	}
	public void setVc(int vc) {
		this.vc = vc;
	}
	public String getFileUrl() {
		return fileUrl;
	}
	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	public String getTips() {
		return tips;
	}
	public void setTips(String tips) {
		this.tips = tips;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getUpdates() {
		return updates;
	}
	public void setUpdates(String updates) {
		this.updates = updates;
	}
	public String getKaoshi_time() {
		return kaoshi_time;
	}
	public void setKaoshi_time(String kaoshi_time) {
		this.kaoshi_time = kaoshi_time;
	}
	
	public String getKaoshi_days() {
		return kaoshi_days;
	}
	public void setKaoshi_days(String kaoshi_days) {
		this.kaoshi_days = kaoshi_days;
	}
	public String getKaoshi_month() {
		return kaoshi_month;
	}
	public void setKaoshi_month(String kaoshi_month) {
		this.kaoshi_month = kaoshi_month;
	}
	
}
