package search;

import com.ixvavel.movie.mi.model.search.NewSearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewSearchInjector {
  /**
   * Hilt calls this to fill NewSearchActivity's injected fields from its activity component.
   */
  void inject(NewSearchActivity instance);
}
