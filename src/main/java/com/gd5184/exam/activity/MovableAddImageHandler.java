/*
 * Shows the photo chosen through the photo picker: on what == 1 it takes a file path from msg.obj,
 * decodes it to a bitmap and makes the photo view visible.
 */
package com.gd5184.exam.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.gd5184.exam.util.BitmapDecoder;

class MovableAddImageHandler extends Handler {

	final MovableAddActivity activity;
	
	MovableAddImageHandler(MovableAddActivity activity){
		this.activity = activity;
	}
	
	
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// display the image
			Bitmap bitmap = BitmapDecoder.decode((String) msg.obj);
			// The submit check refuses to send while photoPath is empty.
			activity.photoPath = (String) msg.obj;
			activity.photoView.setVisibility( android.view.View.VISIBLE );
			activity.photoView.setImageBitmap(bitmap);
			
		}
	}
	
}
