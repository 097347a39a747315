package app.di.playdetail;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PlayDetailViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the key string, checked non-null as Dagger checks a provided value.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayDetailViewModelKeys.provideKey());
  }
}
