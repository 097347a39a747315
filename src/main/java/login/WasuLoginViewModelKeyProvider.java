/*
 * Dagger factory whose get delegates to provide, which returns LoginStatusKeyModule.provideKey()
 * and throws if that method yields null.
 */
package login;

import loginviewmodel.LoginStatusKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class WasuLoginViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginStatusKeyModule.provideKey());
  }
}
