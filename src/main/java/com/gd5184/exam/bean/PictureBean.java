/*
 * Holds a single picture string, readable through its getter only.
 */
package com.gd5184.exam.bean;

public class PictureBean {

	private String picture;

	public String getPicture() {
		return picture;
	}

}
