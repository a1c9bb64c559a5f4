/*
 * Runs one HTTP exchange on a new background thread and reports the outcome to an HttpCallback.
 * Callers set url and parameters with setRequest or setFileRequest, optionally set a callback,
 * then call send with GET, POST or POSTFILE. HttpTask then runs the matching perform method, which
 * stores the HTTP code in statusCode and returns the body or "err". postJson takes a separate path
 * through JsonPostTask that writes the same statusCode field and uses the same callback. The
 * settings are read by the worker thread when it runs, not when send is called.
 */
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

public class HttpRequest
{
  /**
   * HttpTask compares the method string against these values to choose performGet, performPost or
   * performPostFile.
   */
  public static final String METHOD_GET = "GET";
  public static final String METHOD_POST = "POST";
  public static final String METHOD_POST_FILE = "POSTFILE";
  /**
   * Both timeouts are in milliseconds, so a connect attempt or a stalled read gives up after 30
   * seconds and the request ends with "err".
   */
  private static final int CONNECT_TIMEOUT = 30000;
  private static final int SOCKET_TIMEOUT = 30000;
  /**
   * Read by HttpTask and JsonPostTask after the request; when null, the result is dropped.
   */
  HttpRequest.HttpCallback callback;
  private String charset = "UTF-8";
  private Map<String, String> fileTypes = null;
  private Map<String, String> filePaths = null;
  /**
   * Holds 200 after success, the server's code after any other reply, and 0 when no response came
   * back.
   */
  public int statusCode = 0;
  /**
   * Kept as a field so the multipart request can be aborted after a non-200 reply.
   */
  public HttpPost post = null;

  private String url = "";
  private Map<String, String> params = null;

  public void setCallback(HttpRequest.HttpCallback callback)
  {
    this.callback = callback;
  }

  /**
   * Leaves charset untouched, so the file upload response is decoded with UTF-8 unless an earlier
   * setRequest changed it.
   */
  public void setFileRequest(String url, Map<String, String> filePaths, Map<String, String> params, Map<String, String> fileTypes)
  {
    this.url = url;
    this.filePaths = filePaths;
    this.params = params;
    this.fileTypes = fileTypes;
  }

  /**
   * charset both encodes POST form fields and decodes the response body of GET and POST.
   */
  public void setRequest(String url, Map<String, String> params, String charset)
  {
    this.url = url;
    this.params = params;
    this.charset = charset;
  }

  /**
   * Returns at once; the callback later runs on the worker thread, not on the caller's thread.
   */
  public void send(String method)
  {
    new Thread(new HttpTask(this, method)).start();
  }

  final String performGet()
  {
    String result = "";
    if (this.params != null)
    {
      Iterator iterator = this.params.keySet().iterator();
      while (true)
      {
        if (!iterator.hasNext())
          break;
        String key = iterator.next().toString();
        result = result + "&" + key + "=" + this.params.get(key);
      }
    }
    BasicHttpParams httpParams = new BasicHttpParams();
    HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
    HttpConnectionParams.setSoTimeout(httpParams, SOCKET_TIMEOUT);
    HttpClient client = new DefaultHttpClient(httpParams);
    HttpGet httpGet = new HttpGet(this.url + result);
    // Reset before the call so that a thrown exception leaves 0 rather than the previous request's
    // code.
    this.statusCode = 0;
    try
    {
      HttpResponse response = client.execute(httpGet);
      if (response.getStatusLine().getStatusCode() == 200)
      {
        result = EntityUtils.toString(response.getEntity(), this.charset);
        this.statusCode = 200;
      }
      else
      {
            result = "err";
            if (response != null)
            this.statusCode = response.getStatusLine().getStatusCode();
      }
    }
    catch (ClientProtocolException e)
    {
      e.printStackTrace();
      result = "err";
    }
    catch (IOException e)
    {
      e.printStackTrace();
      result = "err";
    }
    // A new client is built per request, so its connections are released here once the body has
    // been read.
    client.getConnectionManager().shutdown();
    Log.d("get http" + this.url, "result==" + result);
    return result;
  }

  final String performPost()
  {
    // Pairs are sent url-encoded in charset, e.g. {a=1, b=x y} goes out as a=1&b=x+y.
    ArrayList pairs = new ArrayList();
    String result;
    if (this.params != null)
    {
      Iterator iterator = this.params.keySet().iterator();
      while (iterator.hasNext())
      {
        String key = iterator.next().toString();
  
        pairs.add(new BasicNameValuePair(key, this.params.get(key)));
        Log.d("post http", "post http params " + key + "==" + this.params.get(key));
      }
    }
    BasicHttpParams httpParams = new BasicHttpParams();
    HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
    HttpConnectionParams.setSoTimeout(httpParams, SOCKET_TIMEOUT);
    HttpClient client = new DefaultHttpClient(httpParams);
    Log.d("post http", "post http mUrl==" + this.url);
    HttpPost httpPost = new HttpPost(this.url);
    statusCode = 0;
    try
    {
      // An unknown charset name throws here, before any network traffic, and the result becomes
      // "err" with statusCode 0.
      httpPost.setEntity(new UrlEncodedFormEntity(pairs, charset));
      HttpResponse response = client.execute(httpPost);
      if (response.getStatusLine().getStatusCode() == 200)
      {
        result = EntityUtils.toString(response.getEntity(), charset);
        this.statusCode = 200;
      }
      else
      {
          result = "err";
          if (response != null)
            statusCode = response.getStatusLine().getStatusCode();
      }
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
      result = "err";
    }
    catch (ClientProtocolException e)
    {
      e.printStackTrace();
      result = "err";
    }
    catch (IOException e)
    {
      e.printStackTrace();
      result = "err";
    }
    Log.d("post http==" + this.url, "result==" + result);
    return result;
  }

  final String performPostFile()
  {
    BasicHttpParams httpParams = new BasicHttpParams();
    HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
    HttpConnectionParams.setSoTimeout(httpParams, SOCKET_TIMEOUT);
    HttpClient client = new DefaultHttpClient(httpParams);
    this.post = new HttpPost(this.url);
    this.statusCode = 0;
    MultipartEntity entity = new MultipartEntity();
    String result = "";
    // filePaths must be set by setFileRequest; each entry maps a form field name to a local file
    // path.
    Iterator iterator = this.filePaths.keySet().iterator();
    while (iterator.hasNext())
    {
      String key = iterator.next().toString();
      // a path of "none" adds the text part "null" instead of a file
      if (this.filePaths.get(key).equals("none"))
      {
        Log.e("none", "none");
        try
        {
          entity.addPart(key, new StringBody("null"));
        }
        catch (UnsupportedEncodingException e)
        {
          e.printStackTrace();
        }
        continue;
      }
      Log.e("not none", key);
      File file = new File(this.filePaths.get(key));
      // A missing file stops the upload before anything is sent, leaving statusCode 0, so the
      // callback gets onFailure(0).
      if (!file.exists())
        return "err";
      // fileTypes supplies the MIME type for the part with the same key.
      entity.addPart(key, new FileBody(file, this.fileTypes.get(key)));
    }

    try
    {
      if (this.params != null)
      {
        iterator = this.params.keySet().iterator();
        while (iterator.hasNext())
        {
          String key = iterator.next().toString();
          Charset defaultCharset = Charset.defaultCharset();
          // Text parameters also take a MIME type from fileTypes under their own key, and are
          // encoded with the platform default charset rather than charset.
          entity.addPart(key, new StringBody(this.params.get(key), this.fileTypes.get(key), defaultCharset));
        }
      }
      this.post.setEntity(entity);
      HttpResponse response = client.execute(this.post);
	    // On 200 the body is returned directly, decoded with charset.
	    if (response.getStatusLine().getStatusCode() == 200)
	    {
	      this.statusCode = 200;
	      return EntityUtils.toString(response.getEntity(), this.charset);
	    }
      // The body of a non-200 reply is not read, so aborting releases the connection.
      if (this.post != null)
          this.post.abort();

        result = "err";
        if (response != null)
          this.statusCode = response.getStatusLine().getStatusCode();
      }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
      result = "err";
    }
    catch (ClientProtocolException e)
    {
      e.printStackTrace();
      result = "err";
    }
    catch (IOException e)
    {
      e.printStackTrace();
      result = "err";
    }
    return result;
  }

  public void postJson(String url, JSONObject body)
  {
    // The url and JSON body go straight to the task; the fields set by setRequest are not used.
    new Thread(new JsonPostTask(this, url, body)).start();
  }

  /**
   * Reads in 1024-byte chunks until read returns -1, then closes both streams and returns
   * everything read.
   */
  public static byte[] readBytes(InputStream in)
    throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    while (true)
    {
      int count = in.read(buffer);
      if (count == -1)
        break;
      out.write(buffer, 0, count);
    }
    byte[] bytes = out.toByteArray();
    out.close();
    in.close();
    return bytes;
  }

  /**
   * HttpTask and JsonPostTask call onSuccess only when statusCode is 200; any other code,
   * including 0 for no response, goes to onFailure. Both calls run on the worker thread.
   */
  public static interface HttpCallback
  {
    public abstract void onFailure(int statusCode);

    public abstract void onSuccess(int statusCode, String body);
  }
}
