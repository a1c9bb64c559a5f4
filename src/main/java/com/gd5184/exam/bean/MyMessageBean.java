/*
 * Read-only holder of a type string, an int num and a content string. num defaults to 0.
 */
package com.gd5184.exam.bean;

public class MyMessageBean {

	private String type;
	private int num;
	private String content;

	public String getContent() {
		return content;
	}

	public int getNum() {
		return num;
	}

	public String getType() {
		return type;
	}

}
