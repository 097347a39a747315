package vipviewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class VipKeyModule {
  /**
   * Adds this view model's class name to the Hilt key set; the string must match the class name
   * exactly.
   */
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideKey() {
    // VipViewModel must keep this exact package and name, or Hilt can no longer build it.
    return "com.ixvavel.movie.mi.model.vip.viewmodel.VipViewModel";
  }
}
