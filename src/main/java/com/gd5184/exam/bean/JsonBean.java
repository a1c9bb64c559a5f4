/*
 * Holds three strings, msg, status and data, each with a getter and setter. data stays plain text
 * here and is not turned into another bean.
 */
package com.gd5184.exam.bean;

public class JsonBean {

	private String msg;
	private String status;
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
