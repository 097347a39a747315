/*
 * Registers ViewWithFragmentComponent as a child of FragmentComponent, which installs this module.
 */
package app.di.graph;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module(
    subcomponents = ViewWithFragmentComponent.class
)
public interface ViewWithFragmentModule {
}
