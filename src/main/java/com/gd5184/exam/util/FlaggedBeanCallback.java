/*
 * Converts the JSON envelope handed over by HttpRequest into exactly one Message on a Handler. A
 * status of "1" with a non-empty data field yields what 1 and a beanClass instance parsed by Gson.
 * Status "1" without data, or any other status, yields that status and the msg text. HTTP failures
 * post their code, and any exception posts 404. The success case sends and returns early, while
 * every other path reaches the single send at the end.
 */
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
  /**
   * When true, Gson is skipped and a status "1" reply with data carries a default-constructed
   * beanClass instance.
   */
  private final boolean skipParse;

  FlaggedBeanCallback(HttpRequester requester, Handler handler, Class beanClass, boolean skipParse)
  {
    this.handler = handler;
    this.beanClass = beanClass;
    this.skipParse = skipParse;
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
      JsonBean envelope = new JsonBean();
      JSONObject json = new JSONObject(body.toString());
      envelope.setMsg(json.optString("msg"));
      envelope.setStatus(json.optString("status"));
      String data = "";
      Object bean = null;
      if (envelope.getStatus().equals("1")) {
        envelope.setData(json.optString("data"));
        if (!TextUtils.isEmpty(envelope.getData()))
          if (envelope.getData().substring(0, 1).equals("["))
          {
            // strip the surrounding array brackets
            String wrapped = envelope.getData();
            // Removes the first and last character, e.g. [{"n":"a"}] becomes {"n":"a"}, so Gson
            // sees one object.
            data = wrapped.substring(1, wrapped.length() - 1);
          }
          else
          {
            data = envelope.getData();
          }
        // Requires a public no-argument constructor; otherwise the exception makes the reply 404.
        bean = beanClass.newInstance();
        if (!skipParse)
          if (!TextUtils.isEmpty(data))
            bean = gson.fromJson(data, beanClass);
      }

      if (envelope.getStatus().equals("1"))
      {
        message.what = Integer.valueOf(envelope.getStatus());
        if (!TextUtils.isEmpty(data))
        {
          message.obj = bean;
          // Sending here and returning skips the send at the end, so the bean Message is delivered
          // once.
          this.handler.sendMessage(message);
          return;
        }
        message.obj = envelope.getMsg();
      }
      else
      {
        // A non-numeric status throws NumberFormatException and is reported as 404 by the catch.
        message.what = Integer.valueOf(envelope.getStatus());
        message.obj = envelope.getMsg();
      }
    }
    catch (Exception e)
    {
      // 404 covers malformed JSON, reflection failures and Gson errors alike.
      message.what = 404;
      message.obj = "网络异常！";
    }
    this.handler.sendMessage(message);
  }
}
