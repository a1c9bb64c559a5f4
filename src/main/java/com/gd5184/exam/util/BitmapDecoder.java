/*
 * Turns Base64 text, such as PhotoPicker's output, back into a Bitmap. decodeByteArray returns
 * null when the bytes are not an image.
 */
package com.gd5184.exam.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.gd5184.exam.codec.Base64Codec;

public class BitmapDecoder
{
  public static Bitmap decode(String base64)
  {
    byte[] bytes = Base64Codec.decode(base64);
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
  }
}
