/*
 * Four animation names mapped to int resource handles that share the 0x7f01 high bits; as static
 * final literals they are copied into every class that reads them.
 */
package com.ixvavel.movie.mi;

public final class R$anim {
  public static final int default_grid_item_animation = 0x7f01001a;

  public static final int default_recyclerview_item_animation = 0x7f01001b;

  public static final int item_animation_bottom_up = 0x7f010021;

  public static final int item_grid_bottom_up = 0x7f010022;

  private R$anim() {
  }
}
