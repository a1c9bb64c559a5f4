/*
 * Parses the {"status","msg","data"} envelope handed over by HttpRequest, where data is a JSON
 * array, and maps each element to beanClass with Gson. It posts one Message to the Handler. A
 * non-blank "bz" field is copied into AppConstants.userKey before the status is checked. With
 * status "1" and data present, obj is the ArrayList of beans; otherwise obj is the msg text. Any
 * parse failure posts what 404.
 */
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

  ListCallback(HttpRequester requester, Handler handler, Class beanClass)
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
      JsonBean envelope = new JsonBean();
      JSONObject json = new JSONObject(body.toString());
      envelope.setMsg(json.optString("msg"));
      envelope.setStatus(json.optString("status"));
      // Runs for every status, so a reply whose status is not "1" can still replace the stored
      // key.
      if (!json.optString("bz").trim().equals(""))
      {
        com.gd5184.exam.application.AppConstants.userKey = json.optString("bz");
      }
      String data = json.optString("data");
      ArrayList list = new ArrayList();
      // The array is parsed before the status is checked; data that is not an array of objects
      // throws and yields 404 whatever the status.
      if (!TextUtils.isEmpty(data))
      {
        // A TypeToken subclass keeps the ArrayList<JsonObject> type, which a plain Class cannot
        // express after erasure.
        Type listType = new JsonListTypeToken(this).getType();
        Iterator iterator = ((ArrayList)new Gson().fromJson(data, listType)).iterator();
        while (iterator.hasNext())
        {
          JsonObject item = (JsonObject)iterator.next();
          // beanClass needs a public no-argument constructor, otherwise newInstance throws and the
          // reply becomes 404.
          beanClass.newInstance();
          // e.g. data [{"id":1},{"id":2}] gives a list of two beans in array order.
          list.add(gson.fromJson(item, beanClass));
        }
      }
      if (envelope.getStatus().equals("1"))
      {
        message.what = Integer.valueOf(envelope.getStatus());
        if (!TextUtils.isEmpty(data))
        {
          message.obj = list;
        }
        else
        {
          message.obj = envelope.getMsg();
        }
      }
      else
      {
        // A non-numeric status throws here and ends in the 404 branch.
        message.what = Integer.valueOf(envelope.getStatus());
        message.obj = envelope.getMsg();
      }
    }
    catch (Exception e)
    {
      message.what = 404;
      message.obj = "网络异常！";
    }
    this.handler.sendMessage(message);
  }
}
