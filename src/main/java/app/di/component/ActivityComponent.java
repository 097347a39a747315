/*
 * Defines a Hilt component under ActivityRetainedComponent. Each ActivityScoped binding gets one
 * instance per component instance.
 */
package app.di.component;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ActivityScoped;

@DefineComponent(parent = ActivityRetainedComponent.class)
@ActivityScoped
public interface ActivityComponent {}
