/*
 * Runnable started by HttpRequest.postJson that sends a JSON object as the raw POST body over
 * HttpURLConnection. It reads the reply as UTF-8 text, disconnects, and then calls the owner's
 * callback with the stored statusCode.
 */
package com.gd5184.exam.util;

import android.util.Log;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

class JsonPostTask
  implements Runnable
{
  private final HttpRequest owner;
  private final JSONObject body;
  private final String url;

  JsonPostTask(HttpRequest owner, String url, JSONObject body)
  {
    this.owner = owner;
    this.url = url;
    this.body = body;
  }

  @Override
  public void run()
  {
    String result = null;
    HttpURLConnection conn = null;
    try
    {
      // Reset first so that a failure before any response is reported as 0.
      this.owner.statusCode = 0;
      conn = (HttpURLConnection)new URL(this.url).openConnection();
      conn.setConnectTimeout(30000);
      conn.setRequestMethod("POST");
      conn.setDoInput(true);
      conn.setDoOutput(true);
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      conn.connect();
      DataOutputStream out = new DataOutputStream(conn.getOutputStream());
      // getBytes uses the platform default charset for the request body.
      out.write(this.body.toString().getBytes());
      out.flush();
      out.close();
      // Stored before reading the body: for an error code, getInputStream throws, result stays
      // null, and the callback later gets onFailure with that code.
      this.owner.statusCode = conn.getResponseCode();
      result = new String(HttpRequest.readBytes(conn.getInputStream()), "utf-8");
      Log.e("conn.getResponseCode()", "conn.getResponseCode()==" + this.owner.statusCode);
      Log.e("result", "result==" + result);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    if (conn != null)
      conn.disconnect();
    if (this.owner.callback != null)
    {
      // Only 200 counts as success; other 2xx codes such as 201 go to onFailure.
      if (this.owner.statusCode == 200)
        this.owner.callback.onSuccess(this.owner.statusCode, result);
      else
        this.owner.callback.onFailure(this.owner.statusCode);
    }
  }
}
