package app.di.history;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HistoryViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the key string, checked non-null as Dagger checks a provided value.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryViewModelKeys.provideKey());
  }
}
