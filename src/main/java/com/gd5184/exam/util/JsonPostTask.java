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

  JsonPostTask(HttpRequest paramHttpRequest, String paramString, JSONObject paramJSONObject)
  {
    this.owner = paramHttpRequest;
    this.url = paramString;
    this.body = paramJSONObject;
  }

  @Override
  public void run()
  {
    String mString = null;
    HttpURLConnection localHttpURLConnection = null;
    try
    {
      // Reset first, so a failure before the response code is read reports 0.
      this.owner.statusCode = 0;
      localHttpURLConnection = (HttpURLConnection)new URL(this.url).openConnection();
      localHttpURLConnection.setConnectTimeout(30000);
      localHttpURLConnection.setRequestMethod("POST");
      localHttpURLConnection.setDoInput(true);
      localHttpURLConnection.setDoOutput(true);
      // The body is JSON text even though it is declared as form data.
      localHttpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      localHttpURLConnection.connect();
      DataOutputStream localDataOutputStream = new DataOutputStream(localHttpURLConnection.getOutputStream());
      // getBytes uses the platform default charset; Android's default is UTF-8.
      localDataOutputStream.write(this.body.toString().getBytes());
      localDataOutputStream.flush();
      localDataOutputStream.close();
      // The code is stored before the body is read. A 4xx/5xx makes getInputStream throw, yet
      // onFailure still gets that code.
      this.owner.statusCode = localHttpURLConnection.getResponseCode();
      byte[] arrayOfByte = HttpRequest.readBytes(localHttpURLConnection.getInputStream());
      mString = new String(arrayOfByte, "utf-8");
      Log.e("conn.getResponseCode()", "conn.getResponseCode()==" + this.owner.statusCode);
      Log.e("result", "result==" + mString);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    if (localHttpURLConnection != null)
      localHttpURLConnection.disconnect();
    if (this.owner.callback != null)
    {
      // If a 200 body then fails to read, onSuccess gets null and the envelope callbacks report
      // 404.
      if (this.owner.statusCode == 200)
        this.owner.callback.onSuccess(this.owner.statusCode, mString);
      else
        this.owner.callback.onFailure(this.owner.statusCode);
    }
  }
}
