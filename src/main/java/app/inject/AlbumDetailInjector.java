/*
 * Hilt entry point in the activity component that injects members into the order package's
 * AlbumDetailActivity. The ixvavel host orderDetail opens that activity.
 */
package app.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
     topLevelClass = com.ixvavel.movie.mi.model.order.AlbumDetailActivity.class
)
@GeneratedEntryPoint
public interface AlbumDetailInjector {
  void inject(com.ixvavel.movie.mi.model.order.AlbumDetailActivity albumDetailActivity);
}
