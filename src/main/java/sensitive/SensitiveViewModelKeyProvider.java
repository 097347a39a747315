package sensitive;

import sensitiveviewmodel.SensitivePeriodKeyModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SensitiveViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Reads its key from the sensitiveviewmodel module; a null key throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SensitivePeriodKeyModule.provideKey());
  }
}
