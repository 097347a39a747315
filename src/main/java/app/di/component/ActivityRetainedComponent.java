package app.di.component;

import dagger.hilt.DefineComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

/**
 * Bindings scoped here are shared by the ActivityComponent and ViewModelComponent beneath it.
 */
@DefineComponent(parent = k7.a_2.class)
@ActivityRetainedScoped
public interface ActivityRetainedComponent {}
