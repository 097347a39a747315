package app.inject;

import dagger.internal.DaggerGenerated;

import i8.a_2;

import n7.c_2;

@DaggerGenerated
public final class OrderViewModelKeyFactory implements a_2 {
  /**
   * Static access to the key supplied by OrderViewModelKeyModule.
   */
  public static String orderViewModelKey() {
    return c_2.c(
        OrderViewModelKeyModule.provideOrderViewModelKey());
  }
}
