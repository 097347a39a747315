/*
 * Defines a Hilt component under FragmentComponent, and it reuses the ViewScoped annotation for
 * its bindings.
 */
package app.di.component;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ViewScoped;

@DefineComponent(parent = FragmentComponent.class)
@ViewScoped
public interface ViewWithFragmentComponent {}
