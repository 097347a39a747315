/*
 * Four mipmap names mapped to int handles in the 0x7f0d range, separate from the launcher-named
 * drawables in R$drawable.
 */
package com.ixvavel.movie.mi;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f0d0000;

  public static final int ic_launcher_round = 0x7f0d0001;

  public static final int icon_launcher = 0x7f0d0002;

  public static final int icon_launcher_mi = 0x7f0d0003;

  private R$mipmap() {
  }
}
