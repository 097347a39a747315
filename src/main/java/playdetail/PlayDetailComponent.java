/*
 * Hilt entry point installed in ActivityComponent for PlayDetailActivity; that component
 * implements inject, which sets the given activity's @Inject fields from its bindings.
 */
package playdetail;

import com.ixvavel.movie.mi.model.video.PlayDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlayDetailComponent {
  void inject(PlayDetailActivity instance);
}
