package splash;

import com.ixvavel.movie.mi.model.splash.SplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashComponent {
  /**
   * Hilt calls this to fill SplashActivity's injected fields from its activity component.
   */
  void inject(SplashActivity instance);
}
