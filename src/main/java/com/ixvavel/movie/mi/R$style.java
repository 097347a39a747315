/*
 * Style and theme names mapped to int handles in the 0x7f10 range. They are applied by resource
 * lookup rather than read as numbers, and each is inlined wherever it is used.
 */
package com.ixvavel.movie.mi;

public final class R$style {
  public static final int KeyboardShadowStyle = 0x7f100117;

  public static final int LoginKeyboardTextviewStyle = 0x7f100118;

  public static final int ProgressBar_Scale = 0x7f100156;

  public static final int SplashTheme = 0x7f100188;

  public static final int Theme_ChildrenHs = 0x7f100215;

  public static final int babyStyle = 0x7f100423;

  public static final int baby_edit = 0x7f100424;

  private R$style() {
  }
}
