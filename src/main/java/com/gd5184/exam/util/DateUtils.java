/*
 * Formats either the current moment or an epoch-seconds string in the device's default locale and
 * time zone. Each call builds a fresh SimpleDateFormat, so no formatter is shared between threads.
 */
package com.gd5184.exam.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils
{
  public static String getCurrentYearMonth()
  {
    return new SimpleDateFormat("yyyyMM").format(new Date());
  }

  public static String getCurrentYear()
  {
    return new SimpleDateFormat("yyyy").format(new Date());
  }

  public static String getCurrentMonth()
  {
    return new SimpleDateFormat("MM").format(new Date());
  }

  // epoch seconds as text, shown as a date
  public static String formatTime(String seconds)
  {
    // For example, "86400" becomes 1970-01-02 in UTC. Text that is not a number throws
    // NumberFormatException.
    return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000L));
  }
}
