/*
 * Adds the order ViewModel's class name to Hilt's ViewModel key set in the activity-retained
 * component, marking that ViewModel as Hilt-injected.
 */
package app.inject;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
public final class OrderViewModelKeyModule {
  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provideOrderViewModelKey() {
    return "com.ixvavel.movie.mi.model.order.OrderViewModel";
  }
}
