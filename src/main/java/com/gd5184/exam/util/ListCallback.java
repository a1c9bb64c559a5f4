package com.gd5184.exam.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gd5184.exam.bean.JsonBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

class ListCallback
  implements HttpRequest.HttpCallback
{
  private final Class beanClass;
  private final Handler handler;

  ListCallback(HttpRequester paramHttpRequester, Handler paramHandler, Class paramClass)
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
      Gson localGson1 = new Gson();
      JsonBean localJsonBean = new JsonBean();
      JSONObject localJSONObject = new JSONObject(paramString.toString());
      localJsonBean.setMsg(localJSONObject.optString("msg"));
      localJsonBean.setStatus(localJSONObject.optString("status"));
      // A non-blank "bz" overwrites the global user key before the status is checked, so it
      // changes even on a failed status.
      if (!localJSONObject.optString("bz").toString().trim().equals(""))
      {
        com.gd5184.exam.application.AppConstants.userKey = localJSONObject.optString("bz");
      }
      String str = localJSONObject.optString("data");
      ArrayList localArrayList = new ArrayList();
      // Data is parsed whatever the status is. A non-array or malformed "data" turns a server
      // error status into 404.
      if (!TextUtils.isEmpty(str))
      {
        Type localType = new JsonListTypeToken(this).getType();
        Iterator localIterator = ((ArrayList)new Gson().fromJson(str, localType)).iterator();
        while (localIterator.hasNext())
        {
          // Every element must be a JSON object; any other element throws here and the whole list
          // becomes 404.
          JsonObject localJsonObject = (JsonObject)localIterator.next();
          // The result is discarded, but a class without a no-arg constructor still fails the list
          // with 404.
          beanClass.newInstance();
          localArrayList.add(localGson1.fromJson(localJsonObject, beanClass));
        }
      }
      if (localJsonBean.getStatus().equals("1"))
      {
        localMessage.what = Integer.valueOf(localJsonBean.getStatus());
        if (!TextUtils.isEmpty(str))
        {
          // "[]" gives an empty list here. Only a missing or empty "data" sends "msg" instead.
          localMessage.obj = localArrayList;
        }
        else
        {
          localMessage.obj = localJsonBean.getMsg();
        }
      }
      else
      {
        localMessage.what = Integer.valueOf(localJsonBean.getStatus());
        localMessage.obj = localJsonBean.getMsg();
      }
    }
    catch (Exception localException)
    {
      localMessage.what = 404;
      localMessage.obj = "网络异常！";
    }
    this.handler.sendMessage(localMessage);
  }
}
