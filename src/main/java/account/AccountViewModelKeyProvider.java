/*
 * Supplies the account view model's key string: get and provide both return
 * AccountKeyModule.provideKey(), checked not null as every @Provides result is.
 */
package account;

import accountviewmodel.AccountKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AccountViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountKeyModule.provideKey());
  }
}
