/*
 * A Hilt entry point for LoginActivity. It is installed in Hilt's own activity component, which is
 * the one imported, not the ActivityComponent in app.di.component.
 */
package app.di.login;

import com.ixvavel.movie.mi.model.login.LoginActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = LoginActivity.class
)
public interface LoginInjector {
  // Injects the activity's members that are marked for injection.
  void inject(LoginActivity loginActivity);
}
