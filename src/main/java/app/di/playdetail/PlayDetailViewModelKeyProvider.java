package app.di.playdetail;

import dagger.internal.DaggerGenerated;

import provider.MapKeyProvider;
import util.StringUtil;

@DaggerGenerated
public final class PlayDetailViewModelKeyProvider implements MapKeyProvider {
  /**
   * Returns the key string after passing it through StringUtil.convert.
   */
  public static String getKey() {
    return StringUtil.convert(PlayDetailViewModelKeys.provideKey());
  }
}
