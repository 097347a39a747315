/*
 * Dagger factory that returns the order ViewModel key from OrderViewModelKeyModule, throwing if
 * the provider method returns null.
 */
package app.inject;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

@DaggerGenerated
public final class OrderViewModelKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return orderViewModelKey();
  }

  /**
   * Static form used by generated code: it calls the module method directly, so no module instance
   * is needed.
   */
  public static String orderViewModelKey() {
    return Preconditions.checkNotNullFromProvides(
        OrderViewModelKeyModule.provideOrderViewModelKey());
  }
}
