package search;

import search.SearchKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SearchViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws a NullPointerException should provideKey return null, as @Provides methods may not.
    return Preconditions.checkNotNullFromProvides(SearchKeyModule.provideKey());
  }
}
