package vip;

import vipviewmodel.ProductKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ProductViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The key comes from vipviewmodel.ProductKeyModule; a null from it throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ProductKeyModule.provideKey());
  }
}
