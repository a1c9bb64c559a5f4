package com.gd5184.exam.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * One request setup per instance. send reads these fields on a new thread, so set url and params
 * before calling it. Callbacks run on that worker thread.
 */
public class HttpRequest
{
  public static final String METHOD_GET = "GET";
  public static final String METHOD_POST = "POST";
  public static final String METHOD_POST_FILE = "POSTFILE";
  private static final int CONNECT_TIMEOUT = 30000;
  private static final int SOCKET_TIMEOUT = 30000;
  HttpRequest.HttpCallback callback;
  private String charset = "UTF-8";
  private Map<String, String> fileTypes = null;
  private Map<String, String> filePaths = null;
  /**
   * 0 means no HTTP response arrived, 200 success, anything else the server's status. HttpTask
   * chooses the callback from this value.
   */
  public int statusCode = 0;
  public HttpPost post = null;

  private String url = "";
  private Map<String, String> params = null;

  public void setCallback(HttpRequest.HttpCallback paramHttpCallback)
  {
    this.callback = paramHttpCallback;
  }

  /**
   * fileTypes is looked up by the names in both filePaths and params. The charset is left as set
   * before.
   */
  public void setFileRequest(String paramString, Map<String, String> paramMap1, Map<String, String> paramMap2, Map<String, String> paramMap3)
  {
    this.url = paramString;
    this.filePaths = paramMap1;
    this.params = paramMap2;
    this.fileTypes = paramMap3;
  }

  /**
   * The charset is used both to encode the form and to decode the reply.
   */
  public void setRequest(String paramString1, Map<String, String> paramMap, String paramString2)
  {
    this.url = paramString1;
    this.params = paramMap;
    this.charset = paramString2;
  }

  public void send(String paramString)
  {
    new Thread(new HttpTask(this, paramString)).start();
  }

  final String performGet()
  {
    String local = "";
    if (this.params != null)
    {
      Iterator localIterator = this.params.keySet().iterator();
      while (true)
      {
        if (!localIterator.hasNext())
          break;
        String str = localIterator.next().toString();
        // Pairs are appended as "&k=v" without encoding. Callers pass encoded values and a url
        // that already holds "?". For example, "a?x=1" with {k:v} becomes "a?x=1&k=v".
        local = local + "&" + str + "=" + (String)this.params.get(str);
      }
    }
    BasicHttpParams localBasicHttpParams = new BasicHttpParams();
    // 30 s to connect and 30 s between reads.
    HttpConnectionParams.setConnectionTimeout(localBasicHttpParams, 30000);
    HttpConnectionParams.setSoTimeout(localBasicHttpParams, 30000);
    HttpClient localHttpClient = new DefaultHttpClient(localBasicHttpParams);
    HttpGet localHttpGet = new HttpGet(this.url + local);
    this.statusCode = 0;
    try
    {
      HttpResponse localHttpResponse = localHttpClient.execute(localHttpGet);
      if (localHttpResponse.getStatusLine().getStatusCode() == 200)
      {
        local = EntityUtils.toString(localHttpResponse.getEntity(), this.charset);
        this.statusCode = 200;
      }
      else
      {
            // A non-200 reply returns "err" with its status code. Exceptions return "err" with
            // statusCode still 0.
            local = "err";
            if (localHttpResponse != null)
            this.statusCode = localHttpResponse.getStatusLine().getStatusCode();
      }
    }
    catch (ClientProtocolException localClientProtocolException)
    {
      localClientProtocolException.printStackTrace();
      local = "err";
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      local = "err";
    }
    localHttpClient.getConnectionManager().shutdown();
    Log.d("get http" + this.url, "result==" + local);
    return local;
  }

  final String performPost()
  {
    ArrayList localArrayList = new ArrayList();
    String localObject;
    if (this.params != null)
    {
      Iterator localIterator = this.params.keySet().iterator();
      while (localIterator.hasNext())
      {
        String str1 = localIterator.next().toString();
  
        localArrayList.add(new BasicNameValuePair(str1, (String)this.params.get(str1)));
        String str2 = "post http params " + str1 + "==";
        String str3 = (String)this.params.get(str1);
        Log.d("post http", str2 + str3);
      }
    }
    BasicHttpParams localBasicHttpParams = new BasicHttpParams();
    HttpConnectionParams.setConnectionTimeout(localBasicHttpParams, 30000);
    HttpConnectionParams.setSoTimeout(localBasicHttpParams, 30000);
    HttpClient localHttpClient = new DefaultHttpClient(localBasicHttpParams);
    Log.d("post http", "post http mUrl==" + this.url);
    HttpPost localHttpPost = new HttpPost(this.url);
    statusCode = 0;
    try
    {
      // An unknown charset name throws UnsupportedEncodingException, which returns "err".
      localHttpPost.setEntity(new UrlEncodedFormEntity(localArrayList, charset));
      HttpResponse localHttpResponse = localHttpClient.execute(localHttpPost);
      if (localHttpResponse.getStatusLine().getStatusCode() == 200)
      {
        localObject = EntityUtils.toString(localHttpResponse.getEntity(), charset);
        this.statusCode = 200;
      }
      else
      {
          localObject = "err";
          if (localHttpResponse != null)
            statusCode = localHttpResponse.getStatusLine().getStatusCode();
      }
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      localUnsupportedEncodingException.printStackTrace();
      localObject = "err";
    }
    catch (ClientProtocolException localClientProtocolException)
    {
      localClientProtocolException.printStackTrace();
      localObject = "err";
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      localObject = "err";
    }
    Log.d("post http==" + this.url, "result==" + (String)localObject);
    return localObject;
  }

  final String performPostFile()
  {
    BasicHttpParams localBasicHttpParams = new BasicHttpParams();
    HttpConnectionParams.setConnectionTimeout(localBasicHttpParams, 30000);
    HttpConnectionParams.setSoTimeout(localBasicHttpParams, 30000);
    HttpClient localHttpClient = new DefaultHttpClient(localBasicHttpParams);
    this.post = new HttpPost(this.url);
    this.statusCode = 0;
    MultipartEntity localEntity = new MultipartEntity();
    String str = "";
    // filePaths must be non-null; it is read without a check.
    Iterator localIterator = this.filePaths.keySet().iterator();
    while (localIterator.hasNext())
    {
      String str1 = localIterator.next().toString();
      // a path of "none" adds the text part "null" instead of a file
      if (((String)this.filePaths.get(str1)).equals("none"))
      {
        Log.e("none", "none");
        try
        {
          StringBody localBody2 = new StringBody("null");
          localEntity.addPart(str1, localBody2);
        }
        catch (UnsupportedEncodingException localUnsupportedEncodingException2)
        {
          localUnsupportedEncodingException2.printStackTrace();
        }
        continue;
      }
      Log.e("not none", str1);
      File localFile = new File((String)this.filePaths.get(str1));
      // A missing file aborts before any request, with statusCode still 0, so the callback gets
      // onFailure(0).
      if (!localFile.exists())
        return "err";
      localEntity.addPart(str1, new FileBody(localFile, (String)this.fileTypes.get(str1)));
    }

    try
    {
      if (this.params != null)
      {
        localIterator = this.params.keySet().iterator();
        while (localIterator.hasNext())
        {
          String str2 = localIterator.next().toString();
          // Text parts use the device default charset, not the charset field.
          Charset localCharset = Charset.defaultCharset();
          StringBody localBody1 = new StringBody((String)this.params.get(str2), (String)this.fileTypes.get(str2), localCharset);
          localEntity.addPart(str2, localBody1);
        }
      }
      this.post.setEntity(localEntity);
      HttpResponse localHttpResponse = localHttpClient.execute(this.post);
	    if (localHttpResponse.getStatusLine().getStatusCode() == 200)
	    {
	      this.statusCode = 200;
	      return EntityUtils.toString(localHttpResponse.getEntity(), this.charset);
	    }
      if (this.post != null)
          this.post.abort();

        str = "err";
        if (localHttpResponse != null)
          this.statusCode = localHttpResponse.getStatusLine().getStatusCode();
      }
    catch (UnsupportedEncodingException localUnsupportedEncodingException1)
    {
      localUnsupportedEncodingException1.printStackTrace();
      str = "err";
    }
    catch (ClientProtocolException localClientProtocolException)
    {
      localClientProtocolException.printStackTrace();
      str = "err";
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      str = "err";
    }
    return str;
  }

  public void postJson(String paramString, JSONObject paramJSONObject)
  {
    new Thread(new JsonPostTask(this, paramString, paramJSONObject)).start();
  }

  public static byte[] readBytes(InputStream paramInputStream)
    throws Exception
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] arrayOfByte = new byte[1024];
    while (true)
    {
      // read returns -1 only at end of stream; 0..1024 bytes are copied per pass.
      int i = paramInputStream.read(arrayOfByte);
      if (i == -1)
        break;
      localByteArrayOutputStream.write(arrayOfByte, 0, i);
    }
    byte[] arrayOfByte2 = localByteArrayOutputStream.toByteArray();
    localByteArrayOutputStream.close();
    // The caller's stream is closed here after a full read.
    paramInputStream.close();
    return arrayOfByte2;
  }

  /**
   * onSuccess fires only for status 200. onFailure gets the HTTP status, or 0 when none arrived.
   */
  public static abstract interface HttpCallback
  {
    public abstract void onFailure(int paramInt);

    public abstract void onSuccess(int paramInt, String paramString);
  }
}
