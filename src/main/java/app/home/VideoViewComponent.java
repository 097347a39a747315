/*
 * Hilt entry point in the view component, through which the custom VideoView gets its fields
 * injected.
 */
package app.home;

import com.ixvavel.movie.mi.weiget.VideoView;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface VideoViewComponent {
  void inject(VideoView instance);
}
