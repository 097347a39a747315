/*
 * Service-scoped subcomponent with no modules or injectors, built beneath the singleton component
 * through ServiceModule.
 */
package app.di.graph;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
@Subcomponent
public abstract class ServiceComponent implements GeneratedComponent {
}
