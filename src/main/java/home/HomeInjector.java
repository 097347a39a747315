/*
 * Hilt entry point in ActivityComponent for MainActivity; that component implements inject, which
 * fills the given activity's @Inject fields from its bindings.
 */
package home;

import com.ixvavel.movie.mi.model.main.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeInjector {
  void inject(MainActivity instance);
}
