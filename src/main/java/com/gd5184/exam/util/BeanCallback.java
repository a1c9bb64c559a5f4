/*
 * Turns a successful HTTP body shaped as {"status","msg","data"} into one Message on the given
 * Handler, and HTTP failures into another. When status is "1", the data field is unwrapped and
 * parsed by Gson into an instance of beanClass. For any other status, the server's msg text is
 * forwarded instead. Each callback path, including every exception path, ends in a single
 * sendMessage. The Message's what carries the status (1 on success), the HTTP code, or 404, and
 * obj carries either the bean or a text.
 */
package com.gd5184.exam.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.gd5184.exam.bean.JsonBean;
import com.google.gson.Gson;

import org.json.JSONObject;

class BeanCallback
  implements HttpRequest.HttpCallback
{
  private final Class beanClass;
  private final Handler handler;
  /**
   * When true, data is read but not given to Gson, so a status "1" reply with data posts a freshly
   * constructed default instance of beanClass.
   */
  private final boolean skipParse;

  BeanCallback(HttpRequester requester, Handler handler, Class beanClass, boolean skipParse)
  {
    this.handler = handler;
    this.beanClass = beanClass;
    this.skipParse = skipParse;
  }

  @Override
  public void onFailure(int statusCode)
  {
    Message message = this.handler.obtainMessage();
    // what is the raw HTTP code here, e.g. 500, or 0 when no response arrived, so handlers can
    // tell it apart from a server status of 1.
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
      // data is only read for status "1"; for any other status it stays empty and obj becomes the
      // msg text.
      if (envelope.getStatus().equals("1")) {
        envelope.setData(json.optString("data"));
        if (!TextUtils.isEmpty(envelope.getData()))
          if (envelope.getData().substring(0, 1).equals("["))
          {
            // strip the surrounding array brackets
            String wrapped = envelope.getData();
            // e.g. data [{"id":3}] becomes {"id":3}, so a one-element array is parsed as a single
            // object.
            data = wrapped.substring(1, wrapped.length() - 1);
          }
          else
          {
            data = envelope.getData();
          }
        // beanClass needs a public no-argument constructor, otherwise newInstance throws and the
        // reply becomes 404.
        bean = beanClass.newInstance();
        if (!skipParse)
        {
          if (!TextUtils.isEmpty(data))
            bean = gson.fromJson(data, beanClass);
        }
      }
      if (envelope.getStatus().equals("1"))
      {
        message.what = Integer.valueOf(envelope.getStatus());
        if (!TextUtils.isEmpty(data))
        {
          message.obj = bean;
        }
        else
        {
          message.obj = envelope.getMsg();
        }
      }
      else
      {
        // A status that is not a number makes Integer.valueOf throw, which also ends in the 404
        // branch.
        message.what = Integer.valueOf(envelope.getStatus());
        message.obj = envelope.getMsg();
      }
    }
    catch (Exception ex)
    {
      // 404 marks any parse or reflection failure, not an HTTP status.
      message.what = 404;
      message.obj = "网络异常！";
    }
    this.handler.sendMessage(message);
  }
}
