/*
 * View-scoped subcomponent for views inside a fragment, built under FragmentComponent through
 * ViewWithFragmentModule; it adds no injectors of its own.
 */
package app.di.graph;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
@Subcomponent
public abstract class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {
}
