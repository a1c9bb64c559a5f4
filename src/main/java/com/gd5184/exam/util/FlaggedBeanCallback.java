package com.gd5184.exam.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gd5184.exam.bean.JsonBean;
import com.google.gson.Gson;

import org.json.JSONObject;

class FlaggedBeanCallback
  implements HttpRequest.HttpCallback
{
  private final Class beanClass;
  private final Handler handler;
  private final boolean skipParse;

  FlaggedBeanCallback(HttpRequester paramHttpRequester, Handler paramHandler, Class paramClass, boolean paramBoolean)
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
  public void onSuccess(int number, String paramString)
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
      // Same envelope rules as BeanCallback: only status "1" reads data, and "[x]" is reduced to
      // x.
      if (localJsonBean.getStatus().equals("1")) {
        localJsonBean.setData(localJSONObject.optString("data"));
        if (!TextUtils.isEmpty(localJsonBean.getData()))
          if (localJsonBean.getData().substring(0, 1).equals("["))
          {
            // strip the surrounding array brackets
            String str = localJsonBean.getData();
            data = str.substring(1, -1 + str.length());
          }
          else
          {
            data = localJsonBean.getData();
          }
        obj = beanClass.newInstance();
        if (!skipParse)
          if (!TextUtils.isEmpty(data))
            obj = localGson.fromJson(data, beanClass);
      }

      if (localJsonBean.getStatus().equals("1"))
      {
        localMessage.what = Integer.valueOf(localJsonBean.getStatus());
        if (!TextUtils.isEmpty(data))
        {
          localMessage.obj = obj;
          // Returns so this Message is sent once. Sending the same Message a second time is
          // rejected by Android.
          this.handler.sendMessage(localMessage);
          return;
        }
        localMessage.obj = localJsonBean.getMsg();
      }
      else
      {
        // A missing or non-numeric status throws in Integer.valueOf and ends as 404.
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
