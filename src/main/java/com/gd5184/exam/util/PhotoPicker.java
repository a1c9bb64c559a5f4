/*
 * Both start methods cast the context to Activity, so the context must be one. The request codes
 * let handleActivityResult tell the two results apart. A gallery result is read from its returned
 * content URI, and a camera result from the bitmap in the "data" extra. Either one is recompressed
 * as JPEG before Base64 encoding.
 */
package com.gd5184.exam.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.gd5184.exam.codec.Base64Codec;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Starts the gallery or the camera from the given Activity; the hosting screen forwards its
 * onActivityResult to handleActivityResult, and the picture reaches the callback as Base64 text
 * of a JPEG.
 */
public class PhotoPicker
{
  /**
   * handleActivityResult compares the result against these codes; a result with any other code
   * leads to no callback.
   */
  private static final int REQUEST_GALLERY = 101;
  private static final int REQUEST_CAMERA = 102;
  private final Context context;
  private PhotoPicker.Callback callback;

  public PhotoPicker(Context context)
  {
    this.context = context;
  }

  public void setCallback(PhotoPicker.Callback callback)
  {
    this.callback = callback;
  }

  public void pickFromGallery()
  {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    intent.setType("image/*");
    ((Activity) context).startActivityForResult(intent, REQUEST_GALLERY);
  }

  public void takePhoto()
  {
    ((Activity) context).startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
  }

  public void handleActivityResult(int requestCode, int resultCode, Intent data)
  {
    // A cancelled pick, a missing result or a missing callback ends here without any report.
    if (resultCode != Activity.RESULT_OK || data == null || callback == null)
      return;
    Bitmap bitmap = null;
    try
    {
      if (requestCode == REQUEST_GALLERY && data.getData() != null)
      {
        InputStream in = context.getContentResolver().openInputStream(data.getData());
        bitmap = BitmapFactory.decodeStream(in);
        in.close();
      }
      else if (requestCode == REQUEST_CAMERA && data.getExtras() != null)
      {
        // Without an output URI, the camera app returns only a small thumbnail bitmap under the
        // "data" extra.
        bitmap = (Bitmap) data.getExtras().get("data");
      }
    }
    catch (Exception e)
    {
      // Errors are only logged and then fall through to the null check, so a failed read simply
      // gives no callback.
      e.printStackTrace();
    }
    if (bitmap == null)
      return;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // JPEG at quality 80 out of 100. The Base64 text that follows is about four thirds the size of
    // the JPEG bytes.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
    callback.onPhotoReady(Base64Codec.encode(out.toByteArray()));
  }

  /**
   * Implemented by PhotoReadyListener, which forwards the text to a handler.
   */
  public interface Callback
  {
    void onPhotoReady(String base64);
  }
}
