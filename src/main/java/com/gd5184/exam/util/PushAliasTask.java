/*
 * doInBackground ignores its varargs and registers the alias given to the constructor under the
 * alias type "email", returning what addAlias returns. Any exception is logged and turned into
 * false.
 */
package com.gd5184.exam.util;

import android.content.Context;
import android.os.AsyncTask;

import com.umeng.message.PushAgent;

/**
 * Registers the user's e-mail as the push alias, off the main thread.
 */
public class PushAliasTask extends AsyncTask<String, Void, Boolean>
{
  private final Context context;
  private final String alias;

  public PushAliasTask(Context context, String alias)
  {
    this.context = context;
    this.alias = alias;
  }

  @Override
  protected Boolean doInBackground(String... params)
  {
    try
    {
      return PushAgent.getInstance(context).addAlias(alias, "email");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }
  }
}
