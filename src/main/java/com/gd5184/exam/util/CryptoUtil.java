/*
 * Hashes the UTF-8 bytes of the text with MD5 and writes each of the 16 bytes as two hex digits,
 * giving a 32-character string.
 */
package com.gd5184.exam.util;

import java.security.MessageDigest;

/**
 * The password goes to the servers and into the preferences only as this digest: MD5 as
 * lower-case hex. encrypt and encode are the same transform.
 */
public class CryptoUtil
{
  public static String encrypt(String text)
  {
    try
    {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
        hex.append(String.format("%02x", b & 0xff));
      return hex.toString();
    }
    catch (Exception e)
    {
      // Checked exceptions are rethrown unchecked; null text also ends up here, as a
      // RuntimeException.
      throw new RuntimeException(e);
    }
  }

  public static String encode(String text)
  {
    return encrypt(text);
  }
}
