/*
 * Static helpers that hand image URLs to the Universal Image Loader singleton, which must already
 * be initialized with a configuration. Two option sets are built lazily on first use: one caches
 * images in memory and on disk, the other caches neither. Both show the same drawable while
 * loading, for an empty URL and on failure, and both decode as RGB_565. Only displayCached and
 * displayUncached attach the shared listener, which fades a URL in the first time it loads.
 */
package com.gd5184.exam.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.gd5184.exam.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ImageLoader
{
  /**
   * A single shared listener, so the record of already shown URLs spans every view and every call.
   */
  private static ImageLoader.FadeInListener fadeListener = new FadeInListener();
  private static DisplayImageOptions cachedOptions = null;
  private static DisplayImageOptions uncachedOptions = null;

  public static void display(String url, ImageView imageView)
  {
    // Uses the library's default options, so none of the placeholders or cache settings below
    // apply.
    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
  }

  public static void displayCached(String url, ImageView imageView)
  {
    initCachedOptions();
    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, cachedOptions, fadeListener);
  }

  public static void displayCachedImage(String url, ImageView imageView)
  {
    initCachedOptions();
    // Uses the same cached options as displayCached but passes no listener, so images appear
    // without a fade.
    displayWithOptions(url, imageView, cachedOptions);
  }

  public static void displayCachedPhoto(String url, ImageView imageView)
  {
    initCachedOptions();
    displayWithOptions(url, imageView, cachedOptions);
  }

  public static void displayCachedPicture(String url, ImageView imageView)
  {
    initCachedOptions();
    displayWithOptions(url, imageView, cachedOptions);
  }

  public static void displayCachedThumbnail(String url, ImageView imageView)
  {
    initCachedOptions();
    displayWithOptions(url, imageView, cachedOptions);
  }

  public static void displayUncached(String url, ImageView imageView)
  {
    initUncachedOptions();
    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, uncachedOptions, fadeListener);
  }

  public static void displayWithOptions(String url, ImageView imageView, DisplayImageOptions options)
  {
    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options);
  }

  private static void initCachedOptions()
  {
    // RGB_565 stores two bytes per pixel instead of four for ARGB_8888, halving bitmap memory and
    // dropping the alpha channel.
    if (cachedOptions == null)
      cachedOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.imagemanager_loading).showImageForEmptyUri(R.drawable.imagemanager_loading).showImageOnFail(R.drawable.imagemanager_loading).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
  }

  private static void initUncachedOptions()
  {
    // With both caches off, each call downloads and decodes the image again.
    if (uncachedOptions == null)
      uncachedOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.imagemanager_loading).showImageForEmptyUri(R.drawable.imagemanager_loading).showImageOnFail(R.drawable.imagemanager_loading).cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).build();
  }

  // fades an image in the first time its url is shown
  private static class FadeInListener extends SimpleImageLoadingListener
  {
    /**
     * Wrapped in a synchronized list so add and contains are each thread-safe; entries are never
     * removed, so the list grows with each new URL.
     */
    static final List<String> shownUrls = Collections.synchronizedList(new LinkedList());

    @Override
    public void onLoadingComplete(String url, View view, Bitmap bitmap)
    {
      if (bitmap != null)
      {
        ImageView imageView = (ImageView)view;
        // A URL loaded before, e.g. when a list row is reused, is shown without fading again.
        if (!shownUrls.contains(url))
        {
          // 500 is the fade duration in milliseconds.
          FadeInBitmapDisplayer.animate(imageView, 500);
          shownUrls.add(url);
        }
      }
    }
  }
}
