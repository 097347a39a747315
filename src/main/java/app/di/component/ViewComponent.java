/*
 * Defines a Hilt component under ActivityComponent. ViewScoped bindings are shared within one
 * component instance.
 */
package app.di.component;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ViewScoped;

@DefineComponent(parent = ActivityComponent.class)
@ViewScoped
public interface ViewComponent {}
