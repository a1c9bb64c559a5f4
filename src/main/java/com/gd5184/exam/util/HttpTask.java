package com.gd5184.exam.util;

class HttpTask
  implements Runnable
{
  private final HttpRequest owner;
  private final String method;

  HttpTask(HttpRequest paramHttpRequest, String paramString)
  {
    this.owner = paramHttpRequest;
    this.method = paramString;
  }

  @Override
  public void run()
  {
    String str = "";
    // Method names must match the METHOD_ constants exactly.
    if (this.method.equals("GET"))
      str = this.owner.performGet();
    else if (this.method.equals("POST"))
      str = this.owner.performPost();
    else if (this.method.equals("POSTFILE"))
      str = this.owner.performPostFile();
    // An unrecognised method sends no request, so a statusCode left from an earlier request
    // decides which callback fires.
    if (this.owner.callback != null)
    {
      if (this.owner.statusCode == 200)
      {
        this.owner.callback.onSuccess(this.owner.statusCode, str);
        return;
      }
      this.owner.callback.onFailure(this.owner.statusCode);
    }
  }
}
