/*
 * Integer ids for binding variables; the mapper's id-to-name table turns these into strings.
 */
package com.galbedex.module.calendar;

public class BR {
  public static final int ALL = 0;

  public static final int data = 1;
}
