/*
 * Hilt entry point in the activity component; calling inject fills the injected members of an
 * OrderActivity instance.
 */
package app.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
     topLevelClass = com.ixvavel.movie.mi.model.order.OrderActivity.class
)
@GeneratedEntryPoint
public interface OrderInjector {
  void inject(com.ixvavel.movie.mi.model.order.OrderActivity orderActivity);
}
