/*
 * A Hilt entry point for VipActivity. It is installed in Hilt's built-in activity component, not
 * in app.di.component's.
 */
package app.di.vip;

import com.ixvavel.movie.mi.model.vip.VipActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = VipActivity.class
)
public interface VipComponent {
  // Injects the activity's members that are marked for injection.
  void inject(VipActivity vipActivity);
}
