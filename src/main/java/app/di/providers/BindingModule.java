/*
 * Abstract module installed in ActivityComponent that declares no bindings.
 */
package app.di.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@InstallIn({ActivityComponent.class})
@Module
public abstract class BindingModule {}
