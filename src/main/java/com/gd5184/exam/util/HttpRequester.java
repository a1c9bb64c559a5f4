/*
 * One shared instance whose four public methods each pick a callback class and an HTTP method,
 * then call send, which builds a fresh HttpRequest with UTF-8 on every call. The GET methods pass
 * their parameters through encode first; the POST methods pass them unchanged. beanClass tells the
 * callback what to parse the reply into, and skipParse is passed only to the two flagged
 * callbacks.
 */
package com.gd5184.exam.util;

import android.os.Handler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one request per call through HttpRequest; the reply goes to the handler through the
 * callback that fits the request kind.
 */
public class HttpRequester
{
  private static final HttpRequester instance = new HttpRequester();

  public static HttpRequester getInstance()
  {
    return instance;
  }

  public void getList(String url, Map<String, String> params, Handler handler, Class beanClass)
  {
    // The callback owns the reply handling, so the same url can be read as a list here or as one
    // object through the other methods.
    send(url, encode(params), new ListCallback(this, handler, beanClass), HttpRequest.METHOD_GET);
  }

  public void postObject(String url, Map<String, String> params, Handler handler, Class beanClass)
  {
    send(url, params, new ObjectCallback(this, handler, beanClass), HttpRequest.METHOD_POST);
  }

  public void getWithFlag(String url, Map<String, String> params, Handler handler, boolean skipParse, Class beanClass)
  {
    send(url, encode(params), new BeanCallback(this, handler, beanClass, skipParse), HttpRequest.METHOD_GET);
  }

  public void postWithFlag(String url, Map<String, String> params, Handler handler, boolean skipParse, Class beanClass)
  {
    send(url, params, new FlaggedBeanCallback(this, handler, beanClass, skipParse), HttpRequest.METHOD_POST);
  }

  private void send(String url, Map<String, String> params, HttpRequest.HttpCallback callback, String method)
  {
    HttpRequest request = new HttpRequest();
    request.setRequest(url, params, "UTF-8");
    request.setCallback(callback);
    request.send(method);
  }

  // HttpRequest appends GET pairs as they are, so the values are encoded here.
  private static Map<String, String> encode(Map<String, String> params)
  {
    if (params == null)
      return null;
    // A new map is built, so the caller's map stays unencoded. For example, the value "a b&c"
    // becomes "a+b%26c". Null values stay null, and keys are not encoded.
    Map<String, String> encoded = new HashMap<String, String>();
    try
    {
      for (Map.Entry<String, String> entry : params.entrySet())
        encoded.put(entry.getKey(), entry.getValue() == null ? null : URLEncoder.encode(entry.getValue(), "UTF-8"));
    }
    catch (UnsupportedEncodingException e)
    {
      // Every Java platform supports UTF-8, so this branch is not expected to run.
      throw new RuntimeException(e);
    }
    return encoded;
  }
}
