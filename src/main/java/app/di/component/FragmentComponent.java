/*
 * Defines a Hilt component under ActivityComponent. FragmentScoped bindings are shared within one
 * component instance.
 */
package app.di.component;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.FragmentScoped;

@DefineComponent(parent = ActivityComponent.class)
@FragmentScoped
public interface FragmentComponent {}
