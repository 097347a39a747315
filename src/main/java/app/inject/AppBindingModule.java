package app.inject;

import dagger.Module;
import dagger.hilt.InstallIn;

/**
 * Declares no bindings, yet it is still installed into its component.
 */
@Module
@InstallIn(g7.e_2.class)
public abstract class AppBindingModule {

}
