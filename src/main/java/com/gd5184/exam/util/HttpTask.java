/*
 * Runnable started by HttpRequest.send that runs the chosen request on its own thread, then
 * reports the stored statusCode and returned body through the owner's callback.
 */
package com.gd5184.exam.util;

class HttpTask
  implements Runnable
{
  private final HttpRequest owner;
  private final String method;

  HttpTask(HttpRequest owner, String method)
  {
    this.owner = owner;
    this.method = method;
  }

  @Override
  public void run()
  {
    String result = "";
    // An unrecognized method runs no request, so statusCode keeps its last value and the callback
    // reports that old code.
    if (this.method.equals("GET"))
      result = this.owner.performGet();
    else if (this.method.equals("POST"))
      result = this.owner.performPost();
    else if (this.method.equals("POSTFILE"))
      result = this.owner.performPostFile();
    if (this.owner.callback != null)
    {
      if (this.owner.statusCode == 200)
      {
        this.owner.callback.onSuccess(this.owner.statusCode, result);
        return;
      }
      this.owner.callback.onFailure(this.owner.statusCode);
    }
  }
}
