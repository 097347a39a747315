package vip;

import vipviewmodel.VipKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VipViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The key comes from vipviewmodel.VipKeyModule; a null from it throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(VipKeyModule.provideKey());
  }
}
