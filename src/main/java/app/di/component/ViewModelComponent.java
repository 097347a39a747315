/*
 * Defines a Hilt component under ActivityRetainedComponent. ViewModelScoped bindings are shared
 * within one component instance.
 */
package app.di.component;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ViewModelScoped;

@DefineComponent(parent = ActivityRetainedComponent.class)
@ViewModelScoped
public interface ViewModelComponent {}
