/*
 * Hilt module installed in the ViewModel component that declares no bindings.
 */
package app.inject;

import dagger.Module;
import dagger.hilt.InstallIn;

@Module
@InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
public abstract class AppBindingModule {

}
