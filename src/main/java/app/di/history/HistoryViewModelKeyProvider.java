package app.di.history;

import dagger.internal.DaggerGenerated;

import provider.MapKeyProvider;
import util.StringUtil;

@DaggerGenerated
public final class HistoryViewModelKeyProvider implements MapKeyProvider {
  /**
   * Returns the key string after passing it through StringUtil.convert.
   */
  public static String getKey() {
    return StringUtil.convert(HistoryViewModelKeys.provideKey());
  }
}
