/*
 * Four XML resource names mapped to int handles in the 0x7f12 range, each inlined into the code
 * that references it.
 */
package com.ixvavel.movie.mi;

public final class R$xml {
  public static final int backup_rules = 0x7f120000;

  public static final int data_extraction_rules = 0x7f120001;

  public static final int file_paths = 0x7f120002;

  public static final int network_security_config = 0x7f120003;

  private R$xml() {
  }
}
