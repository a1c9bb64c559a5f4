/*
 * Wraps one private preferences file named exam_prefs. Every write uses commit, so the data is on
 * disk when the call returns, but the calling thread waits for it. String reads fall back to a
 * default, which is "0" for login and dataInitialized, and int reads default to 0.
 */
package com.gd5184.exam.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user, the start-up info and the settings, kept in one SharedPreferences file. Several
 * getters read the same stored value under the names the screens use.
 */
public class AppPrefs
{
  private final SharedPreferences prefs;

  public AppPrefs(Context context)
  {
    prefs = context.getSharedPreferences("exam_prefs", Context.MODE_PRIVATE);
  }

  private String get(String key, String def)
  {
    return prefs.getString(key, def);
  }

  private void put(String key, String value)
  {
    // commit writes synchronously before returning; its success flag is not passed back to the
    // caller.
    prefs.edit().putString(key, value).commit();
  }

  // loginFlag "1" = logged in (auto login on the next start), "0" = logged out
  public void saveUser(String password, String uk, String email, String uname, String mobphone, String zkzh, String picture, String loginFlag)
  {
    // All eight values go through one editor and one commit, so readers never see a user that is
    // only half saved.
    prefs.edit().putString("password", password).putString("uk", uk).putString("email", email)
        .putString("uname", uname).putString("mobphone", mobphone).putString("zkzh", zkzh)
        .putString("picture", picture).putString("login", loginFlag).commit();
  }

  public String getEmail() { return get("email", ""); }
  /**
   * getUserId and getEmail read the same key, so the e-mail doubles as the user id, and saving one
   * changes both.
   */
  public String getUserId() { return getEmail(); }

  public String getUk() { return get("uk", ""); }
  /**
   * getToken returns the stored uk value under another name.
   */
  public String getToken() { return getUk(); }

  /**
   * Defaults to "0", so a fresh install reads as logged out.
   */
  public String getLoginState() { return get("login", "0"); }

  public String getPassword() { return get("password", ""); }
  public void savePassword(String password) { put("password", password); }

  public String getPicture() { return get("picture", ""); }
  public void savePicture(String picture) { put("picture", picture); }

  public String getZkzh() { return get("zkzh", ""); }
  public String getMobphone() { return get("mobphone", ""); }

  public void saveZkzInfo(String zkzh, String mobphone)
  {
    // Updates only zkzh and mobphone and leaves the rest of the saved user as it was.
    prefs.edit().putString("zkzh", zkzh).putString("mobphone", mobphone).commit();
  }

  public void saveInitInfo(int status, String tips, int vc, String fileUrl, String kaoshiTime, String kaoshiDays, String kaoshiMonth)
  {
    // status and vc are stored as ints, so they must be read with getInt, as getStatus and
    // getLatestVersionCode do. Reading them with getString would throw ClassCastException.
    prefs.edit().putInt("status", status).putString("tips", tips).putInt("vc", vc).putString("fileUrl", fileUrl)
        .putString("kaoshiTime", kaoshiTime).putString("kaoshiDays", kaoshiDays).putString("kaoshiMonth", kaoshiMonth).commit();
  }

  public int getStatus() { return prefs.getInt("status", 0); }
  public String getTips() { return get("tips", ""); }
  /**
   * With nothing saved this returns 0, which is lower than any positive version code.
   */
  public int getLatestVersionCode() { return prefs.getInt("vc", 0); }
  public String getFileUrl() { return get("fileUrl", ""); }
  public String getKaoshiTime() { return get("kaoshiTime", ""); }
  public String getKaoshiDays() { return get("kaoshiDays", ""); }
  public String getKaoshiMonth() { return get("kaoshiMonth", ""); }

  public String getDataInitialized() { return get("dataInitialized", "0"); }
  /**
   * Stored as text; getDataInitialized returns "0" until something has been saved.
   */
  public void setDataInitialized(String value) { put("dataInitialized", value); }

  public String getUpdates() { return get("updates", ""); }
  /**
   * A null argument is saved as empty text, so getUpdates never returns null.
   */
  public void saveUpdates(String updates) { put("updates", updates == null ? "" : updates); }

  // 0 = push on, 1 = off
  public int getPush() { return prefs.getInt("push", 0); }
  /**
   * push is stored as an int, unlike most keys here, and getPush reads it back with the same type.
   */
  public void setPushState(int state) { prefs.edit().putInt("push", state).commit(); }

  /**
   * message0 to message3 are four independent keys, and each setter overwrites only its own key.
   */
  public String getMessage0() { return get("message0", ""); }
  public void setMessage0(String content) { put("message0", content); }
  public String getMessage1() { return get("message1", ""); }
  public void setMessage1(String content) { put("message1", content); }
  public String getMessage2() { return get("message2", ""); }
  public void setMessage2(String content) { put("message2", content); }
  public String getMessage3() { return get("message3", ""); }
  public void setMessage3(String content) { put("message3", content); }
}
