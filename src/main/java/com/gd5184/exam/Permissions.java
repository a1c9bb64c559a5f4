/*
 * Holds permission name strings, grouped into nested classes by kind.
 */
package com.gd5184.exam;

public final class Permissions {

  /** Location permissions. */
  public static final class LocationPermission {
    public static final String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
  }

}
