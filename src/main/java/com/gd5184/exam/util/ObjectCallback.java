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

  ObjectCallback(HttpRequester paramHttpRequester, Handler paramHandler, Class paramClass)
  {
    this.handler = paramHandler;
    this.beanClass = paramClass;
  }

  @Override
  public void onFailure(int paramInt)
  {
    Message localMessage = this.handler.obtainMessage();
    localMessage.what = paramInt;
    localMessage.obj = "通讯错误！";
    this.handler.sendMessage(localMessage);
  }

  @Override
  public void onSuccess(int paramInt, String paramString)
  {
    Message localMessage = this.handler.obtainMessage();
    try
    {
      Gson localGson = new Gson();
      // The body has no status envelope. This only checks it is a JSON object; anything else
      // becomes 404.
      JSONObject localJSONObject = new JSONObject(paramString);
      Object obj = beanClass.newInstance();
      obj = localGson.fromJson(paramString, beanClass);
      // what is always 1 on success, whatever the body holds.
      localMessage.what = 1;
      localMessage.obj = obj;
    }
    catch (Exception localException)
    {
      localMessage.what = 404;
      localMessage.obj = "网络异常！";
    }
    this.handler.sendMessage(localMessage);
  }
}
