/*
 * Hilt entry point installed in ActivityComponent for PlayDetailActivity3; the activity component
 * implements inject, which sets the given activity's @Inject fields from its bindings.
 */
package playdetail;

import com.ixvavel.movie.mi.model.video.PlayDetailActivity3;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayDetailActivity3.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlayDetail3Component {
  void inject(PlayDetailActivity3 instance);
}
