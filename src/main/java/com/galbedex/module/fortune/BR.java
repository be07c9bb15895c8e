package com.galbedex.module.fortune;

/**
 * Ids of the fortune module's binding variables.
 */
public class BR {
  public static final int _all = 0;

  public static final int user = 1;
}
