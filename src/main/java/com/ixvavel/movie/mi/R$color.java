/*
 * Color names mapped to int resource handles, all in the 0x7f06 range. Code passes a handle to
 * Android's resource lookup to get the actual color; the handle is not the color itself. Each
 * field is a static final int with a literal initializer, so javac copies the number into each
 * class that uses it, and a changed value reaches those callers only when they are recompiled. The
 * private constructor leaves the class as a holder of constants only.
 */
package com.ixvavel.movie.mi;

public final class R$color {
  /**
   * The value is an identifier, not an ARGB color: 0x7f06001b passed straight to a method that
   * expects a color int is read as alpha 0x7f and RGB 0x06001b, which gives a wrong color rather
   * than an error.
   */
  public static final int alpha_20_white = 0x7f06001b;

  public static final int alpha_60_white = 0x7f06001c;

  public static final int alpha_85_white = 0x7f06001d;

  /**
   * Digits inside a name such as bg_003585 are part of the identifier only. The number code
   * receives is 0x7f060024, and nothing in this class ties the name's digits to the color that
   * lookup returns.
   */
  public static final int bg_003585 = 0x7f060024;

  public static final int bg_0153D8 = 0x7f060025;

  public static final int bg_0153D8_20 = 0x7f060026;

  public static final int bg_051f45 = 0x7f060027;

  public static final int bg_185841 = 0x7f060028;

  public static final int bg_312761 = 0x7f060029;

  public static final int bg_515568 = 0x7f06002a;

  public static final int bg_56340c = 0x7f06002b;

  public static final int bg_844700 = 0x7f06002c;

  public static final int bg_cc7e04 = 0x7f06002d;

  /**
   * Names that differ only by prefix or letter case are separate entries with separate handles:
   * bg_d9dbe9 is 0x7f06002e, color_D9DBE9 is 0x7f060069 and text_d9dbe9 is 0x7f0602be, so swapping
   * one for another selects a different resource.
   */
  public static final int bg_d9dbe9 = 0x7f06002e;

  public static final int bg_focus_3785f1 = 0x7f06002f;

  public static final int black = 0x7f060030;

  public static final int black_20 = 0x7f060031;

  public static final int black_30 = 0x7f060032;

  public static final int black_40 = 0x7f060033;

  public static final int black_60 = 0x7f060034;

  public static final int black_80 = 0x7f060035;

  public static final int black_85 = 0x7f060036;

  /**
   * Values rise with the names in ASCII order, where uppercase sorts before underscore: colorWhite
   * (0x7f060044) sits just before color_00452C_80 (0x7f060045). Callers should name the field and
   * not copy its number into other code or stored data.
   */
  public static final int colorWhite = 0x7f060044;

  public static final int color_00452C_80 = 0x7f060045;

  public static final int color_006742 = 0x7f060046;

  public static final int color_006742_8 = 0x7f060047;

  public static final int color_00945f = 0x7f060048;

  public static final int color_00C1EC = 0x7f060049;

  public static final int color_00DACD = 0x7f06004a;

  public static final int color_00FFF7 = 0x7f06004b;

  public static final int color_01C270 = 0x7f06004c;

  public static final int color_01DB91 = 0x7f06004d;

  public static final int color_02BB7C = 0x7f06004e;

  public static final int color_079360 = 0x7f06004f;

  public static final int color_079360_30 = 0x7f060050;

  public static final int color_0B6748 = 0x7f060051;

  public static final int color_116448 = 0x7f060052;

  public static final int color_1B5642 = 0x7f060053;

  /**
   * color_1E1E1E (0x7f060054) and text_1E1E1E (0x7f0602ba) are distinct handles even though their
   * names end alike.
   */
  public static final int color_1E1E1E = 0x7f060054;

  public static final int color_1e6654 = 0x7f060055;

  public static final int color_21D4FD = 0x7f060056;

  public static final int color_232428 = 0x7f060057;

  public static final int color_232428_30 = 0x7f060058;

  public static final int color_232428_50 = 0x7f060059;

  public static final int color_303237 = 0x7f06005a;

  public static final int color_3385FF = 0x7f06005b;

  public static final int color_479d49 = 0x7f06005c;

  public static final int color_482008 = 0x7f06005d;

  public static final int color_4e1d01 = 0x7f06005e;

  public static final int color_4e362d = 0x7f06005f;

  public static final int color_6E60A8 = 0x7f060060;

  public static final int color_6e66ca = 0x7f060061;

  public static final int color_6f4e7e = 0x7f060062;

  public static final int color_80_21C9FD = 0x7f060063;

  public static final int color_9266ca = 0x7f060064;

  public static final int color_9585D8 = 0x7f060065;

  public static final int color_BE8750 = 0x7f060066;

  public static final int color_CA24E4 = 0x7f060067;

  public static final int color_D9A4FF = 0x7f060068;

  public static final int color_D9DBE9 = 0x7f060069;

  public static final int color_DEC8B8 = 0x7f06006a;

  public static final int color_F0E5DE = 0x7f06006b;

  public static final int color_F38E1814_8 = 0x7f06006c;

  public static final int color_F493C2 = 0x7f06006d;

  public static final int color_F7EAD5 = 0x7f06006e;

  public static final int color_F9C2FF = 0x7f06006f;

  public static final int color_FEE666 = 0x7f060070;

  public static final int color_FF6930 = 0x7f060071;

  public static final int color_FFA800 = 0x7f060072;

  public static final int color_FFAC30 = 0x7f060073;

  public static final int color_a782c5_20 = 0x7f060074;

  public static final int color_acacac = 0x7f060075;

  public static final int color_d8b172 = 0x7f060076;

  public static final int color_deep_gold = 0x7f060077;

  public static final int color_e1d5c4 = 0x7f060078;

  public static final int color_f2d1b0 = 0x7f060079;

  public static final int color_f6f6f6 = 0x7f06007a;

  public static final int color_f8d577 = 0x7f06007b;

  public static final int color_fdf2d0 = 0x7f06007c;

  public static final int color_ff8a00 = 0x7f06007d;

  public static final int color_ffd89d = 0x7f06007e;

  public static final int color_ffff99 = 0x7f06007f;

  public static final int color_gold = 0x7f060080;

  public static final int fcfcfc_10 = 0x7f0600b1;

  /**
   * Entries named as selectors carry the same 0x7f06 type prefix as the plain colors, so they go
   * through the same color lookup path.
   */
  public static final int keyboard_text_color_selector = 0x7f0600b6;

  public static final int main_title_text_color_selector = 0x7f0601f2;

  /**
   * The three price selector fields keep the spelling selecotr; references must use that exact
   * spelling, because the Java identifier is what compiles.
   */
  public static final int primary_price_textcolor_selecotr = 0x7f06029e;

  public static final int purple_200 = 0x7f0602a3;

  public static final int purple_500 = 0x7f0602a4;

  public static final int purple_700 = 0x7f0602a5;

  public static final int second_price_textcolor_selecotr = 0x7f0602a9;

  public static final int selector_white_gray = 0x7f0602ae;

  public static final int teal_200 = 0x7f0602b5;

  public static final int teal_700 = 0x7f0602b6;

  public static final int text_1E1E1E = 0x7f0602ba;

  public static final int text_333333 = 0x7f0602bb;

  public static final int text_999999 = 0x7f0602bc;

  public static final int text_c8cccc = 0x7f0602bd;

  public static final int text_d9dbe9 = 0x7f0602be;

  public static final int text_fcfcfc = 0x7f0602bf;

  public static final int text_fcfcfc_10 = 0x7f0602c0;

  public static final int text_fcfcfc_20 = 0x7f0602c1;

  public static final int text_fcfcfc_30 = 0x7f0602c2;

  public static final int third_price_textcolor_selecotr = 0x7f0602c3;

  /**
   * transparent is a handle like the others (0x7f0602c6), not zero, so code that tests a resolved
   * color for transparency must compare the looked-up value and not this field.
   */
  public static final int transparent = 0x7f0602c6;

  public static final int white = 0x7f0602c7;

  public static final int white_20 = 0x7f0602c8;

  public static final int white_30 = 0x7f0602c9;

  /**
   * With the constructor private, no instance can be made outside the class; fields are read
   * statically, as in R$color.white.
   */
  private R$color() {
  }
}
