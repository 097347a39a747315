/*
 * View-scoped subcomponent, created under ActivityComponent through ViewModule, that injects views
 * through the VideoViewComponent interface it implements.
 */
package app.di.graph;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.home.VideoViewComponent;

@ViewScoped
@Subcomponent
public abstract class ViewComponent implements VideoViewComponent, dagger.hilt.android.components.ViewComponent, GeneratedComponent {
}
