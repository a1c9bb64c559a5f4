package com.gd5184.exam;

/** Application constants. */
public final class AppFlags {
  /** Debug switch. */
  public static final boolean DEBUG = false;
}
