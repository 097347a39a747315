/*
 * A Hilt entry point for Vip2Activity. It is installed in Hilt's built-in activity component, not
 * in app.di.component's.
 */
package app.di.vip;

import com.ixvavel.movie.mi.model.vip.Vip2Activity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = Vip2Activity.class
)
public interface Vip2Component {
  // Injects the activity's members that are marked for injection.
  void inject(Vip2Activity vip2Activity);
}
