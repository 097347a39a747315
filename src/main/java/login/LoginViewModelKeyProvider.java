/*
 * Dagger factory whose get delegates to provide, returning LoginKeyModule.provideKey() and
 * throwing if that method yields null.
 */
package login;

import loginviewmodel.LoginKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LoginViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginKeyModule.provideKey());
  }
}
