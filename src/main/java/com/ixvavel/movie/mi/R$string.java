/*
 * String names mapped to int handles in the 0x7f0f range. Code passes a handle to a string lookup
 * to get text for the current locale, because the int carries no text itself.
 */
package com.ixvavel.movie.mi;

public final class R$string {
  public static final int about_us = 0x7f0f0029;

  public static final int app_name = 0x7f0f002b;

  /**
   * R$string.del is 0x7f0f003c while R$id.del is 0x7f0900f2; the shared name does not make them
   * interchangeable.
   */
  public static final int del = 0x7f0f003c;

  public static final int del_all = 0x7f0f003d;

  public static final int filter = 0x7f0f004b;

  public static final int hello_blank_fragment = 0x7f0f004c;

  public static final int key_back_tip = 0x7f0f0051;

  public static final int key_ok_tip = 0x7f0f0052;

  public static final int no_search_tip = 0x7f0f00c3;

  public static final int search_hint = 0x7f0f00d0;

  public static final int search_tip = 0x7f0f00d2;

  public static final int verification_countdown = 0x7f0f00d6;

  private R$string() {
  }
}
