/*
 * Hilt entry point installed in ActivityComponent for HistoryCollectionActivity; the activity
 * component implements inject, which sets the given activity's @Inject fields from its bindings.
 */
package history;

import com.ixvavel.movie.mi.model.history.HistoryCollectionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HistoryCollectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HistoryCollectionInjector {
  void inject(HistoryCollectionActivity instance);
}
