package com.gd5184.exam.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gd5184.exam.bean.JsonBean;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Turns a JSON envelope with "status", "msg" and "data" into one Handler message. On status "1",
 * obj is the bean, or the "msg" string when data is empty.
 */
class BeanCallback
  implements HttpRequest.HttpCallback
{
  private final Class beanClass;
  private final Handler handler;
  private final boolean skipParse;

  BeanCallback(HttpRequester paramHttpRequester, Handler paramHandler, Class paramClass, boolean paramBoolean)
  {
    this.handler = paramHandler;
    this.beanClass = paramClass;
    this.skipParse = paramBoolean;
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
      JsonBean localJsonBean = new JsonBean();
      JSONObject localJSONObject = new JSONObject(paramString.toString());
      localJsonBean.setMsg(localJSONObject.optString("msg"));
      localJsonBean.setStatus(localJSONObject.optString("status"));
      String data = "";
      Object obj = null;
      // optString gives "" for a missing key, so only status "1" reads data. A missing or
      // non-numeric status fails Integer.valueOf and becomes 404.
      if (localJsonBean.getStatus().equals("1")) {
        localJsonBean.setData(localJSONObject.optString("data"));
        if (!TextUtils.isEmpty(localJsonBean.getData()))
          if (localJsonBean.getData().substring(0, 1).equals("["))
          {
            // strip the surrounding array brackets
            String str = localJsonBean.getData();
            // "[{...}]" becomes "{...}". This only fits a one-element array, because Gson rejects
            // the leftover ",{...}" of a longer one.
            data = str.substring(1, -1 + str.length());
          }
          else
          {
            data = localJsonBean.getData();
          }
        // The bean class needs a no-arg constructor, or the reply becomes 404. With skipParse set,
        // this empty instance is what gets sent.
        obj = beanClass.newInstance();
        if (!skipParse)
        {
          if (!TextUtils.isEmpty(data))
            obj = localGson.fromJson(data, beanClass);
        }
      }
      if (localJsonBean.getStatus().equals("1"))
      {
        localMessage.what = Integer.valueOf(localJsonBean.getStatus());
        if (!TextUtils.isEmpty(data))
        {
          localMessage.obj = obj;
        }
        else
        {
          // Data absent or "[]" leaves data empty, so the receiver gets a String here instead of a
          // bean.
          localMessage.obj = localJsonBean.getMsg();
        }
      }
      else
      {
        localMessage.what = Integer.valueOf(localJsonBean.getStatus());
        localMessage.obj = localJsonBean.getMsg();
      }
    }
    catch (Exception ex)
    {
      localMessage.what = 404;
      localMessage.obj = "网络异常！";
    }
    this.handler.sendMessage(localMessage);
  }
}
