/*
 * Hilt entry point installed in ActivityComponent for FilterTagActivity; that component implements
 * inject, which sets the given activity's @Inject fields from its bindings.
 */
package filter;

import com.ixvavel.movie.mi.model.filter.FilterTagActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FilterTagActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FilterTagInjector {
  void inject(FilterTagActivity instance);
}
