/*
 * Two dimension names mapped to the handles 0x7f0700a6 and 0x7f0700a7, which resource lookup turns
 * into sizes at run time.
 */
package com.ixvavel.movie.mi;

public final class R$dimen {
  public static final int key_board_view_size = 0x7f0700a6;

  public static final int key_board_view_text_size = 0x7f0700a7;

  private R$dimen() {
  }
}
