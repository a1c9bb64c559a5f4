/*
 * Turns the whole response body, not an envelope field, into one beanClass instance with Gson and
 * posts it with what 1. HTTP failures post the HTTP code, and any parse failure posts 404.
 */
package com.gd5184.exam.util;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import org.json.JSONObject;

class ObjectCallback
  implements HttpRequest.HttpCallback
{
  private final Class beanClass;
  private final Handler handler;

  ObjectCallback(HttpRequester requester, Handler handler, Class beanClass)
  {
    this.handler = handler;
    this.beanClass = beanClass;
  }

  @Override
  public void onFailure(int statusCode)
  {
    Message message = this.handler.obtainMessage();
    message.what = statusCode;
    message.obj = "通讯错误！";
    this.handler.sendMessage(message);
  }

  @Override
  public void onSuccess(int statusCode, String body)
  {
    Message message = this.handler.obtainMessage();
    try
    {
      Gson gson = new Gson();
      // Builds a JSONObject from the body, which throws for an array or plain text and so gives
      // 404.
      JSONObject json = new JSONObject(body);
      // beanClass needs a public no-argument constructor, or the reply becomes 404.
      Object obj = beanClass.newInstance();
      obj = gson.fromJson(body, beanClass);
      message.what = 1;
      message.obj = obj;
    }
    catch (Exception e)
    {
      message.what = 404;
      message.obj = "网络异常！";
    }
    this.handler.sendMessage(message);
  }
}
