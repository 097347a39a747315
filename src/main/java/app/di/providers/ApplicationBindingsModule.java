/*
 * Activity-level module with no bindings of its own that pulls BindingModule into
 * ActivityComponent, which lists it among its modules.
 */
package app.di.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn({ActivityComponent.class})
@Module(
    includes = {BindingModule.class}
)
@OriginatingElement(
    topLevelClass = BindingModule.class
)
public final class ApplicationBindingsModule {
}
