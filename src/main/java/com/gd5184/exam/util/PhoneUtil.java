/*
 * matches requires the whole string to fit the pattern, so "12345678901" passes, while a leading
 * "+" or a twelfth digit fails. A null phone throws.
 */
package com.gd5184.exam.util;

public class PhoneUtil
{
  // an 11-digit mobile number, starting with 1
  public static boolean isValidPhone(String phone)
  {
    return phone.matches("1\\d{10}");
  }
}
