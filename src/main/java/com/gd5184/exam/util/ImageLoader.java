package com.gd5184.exam.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.gd5184.exam.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoader
{
  /**
   * Only displayCached and displayUncached pass this listener. The other display methods omit it.
   */
  private static ImageLoader.FadeInListener fadeListener;
  private static c_2 cachedOptions = null;
  /**
   * Both option sets are built lazily and shared. They differ only in the two boolean flags.
   */
  private static c_2 uncachedOptions = null;

  public static void display(String paramString, ImageView paramImageView)
  {
    d_2.a().a(paramString, paramImageView);
  }

  public static void displayCached(String paramString, ImageView paramImageView)
  {
    initCachedOptions();
    d_2.a().a(paramString, paramImageView, cachedOptions, fadeListener);
  }

  /**
   * This and the three methods below are identical: cached options, no listener.
   */
  public static void displayCachedImage(String paramString, ImageView paramImageView)
  {
    initCachedOptions();
    displayWithOptions(paramString, paramImageView, cachedOptions);
  }

  public static void displayCachedPhoto(String paramString, ImageView paramImageView)
  {
    initCachedOptions();
    displayWithOptions(paramString, paramImageView, cachedOptions);
  }

  public static void displayCachedPicture(String paramString, ImageView paramImageView)
  {
    initCachedOptions();
    displayWithOptions(paramString, paramImageView, cachedOptions);
  }

  public static void displayCachedThumbnail(String paramString, ImageView paramImageView)
  {
    initCachedOptions();
    displayWithOptions(paramString, paramImageView, cachedOptions);
  }

  public static void displayUncached(String paramString, ImageView paramImageView)
  {
    initUncachedOptions();
    d_2.a().a(paramString, paramImageView, uncachedOptions, fadeListener);
  }

  public static void displayWithOptions(String paramString, ImageView paramImageView, c_2 paramOptions)
  {
    d_2.a().a(paramString, paramImageView, paramOptions);
  }

  private static void initCachedOptions()
  {
    if (cachedOptions == null)
      cachedOptions = new c_2.a_2().b(R.drawable.imagemanager_loading).c(R.drawable.imagemanager_loading).d(R.drawable.imagemanager_loading).b(true).c(true).a(Bitmap.Config.RGB_565).d();
  }

  private static void initUncachedOptions()
  {
    if (uncachedOptions == null)
      uncachedOptions = new c_2.a_2().b(R.drawable.imagemanager_loading).c(R.drawable.imagemanager_loading).d(R.drawable.imagemanager_loading).b(false).c(false).a(Bitmap.Config.RGB_565).d();
  }

  // fades an image in the first time its url is shown
  private static class FadeInListener extends com.a.a.b.f.d
  {
    /**
     * Urls are added and never removed in this class, so the list grows with every distinct image
     * shown.
     */
    static final List<String> shownUrls = Collections.synchronizedList(new LinkedList());

    @Override
    public void a(String paramString, View paramView, Bitmap paramBitmap)
    {
      if (paramBitmap != null)
      {
        ImageView localImageView = (ImageView)paramView;
        // contains and add are separate locked calls, so the list's lock does not make the pair
        // one step.
        boolean bool = shownUrls.contains(paramString);
        if (!bool)
        {
          com.a.a.b.c.b_2.a(localImageView, 500);
          shownUrls.add(paramString);
        }
      }
    }
  }
}
