/*
 * Dagger factory whose get delegates to provide, returning HomeListKeyModule.provideKey() and
 * throwing if that method yields null.
 */
package main;

import homeviewmodel.HomeListKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MineViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeListKeyModule.provideKey());
  }
}
