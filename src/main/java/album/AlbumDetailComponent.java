/*
 * Hilt entry point in the activity component: its inject method is how AlbumDetailActivity
 * receives its injected fields.
 */
package album;

import com.ixvavel.movie.mi.model.album.AlbumDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlbumDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AlbumDetailComponent {
  void inject(AlbumDetailActivity instance);
}
