/*
 * Builds the application's dependency component and injects the application object with it at
 * startup. The supplier below is handed to ApplicationComponentManager, which calls it to build
 * the component from an ApplicationContextModule wrapping this application. onCreate then fetches
 * that component and injects before the platform onCreate runs.
 */
package com.ixvavel.movie.mi;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.di.graph.ChildrenAppInjector;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class Hilt_ChildrenApp extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return AppComponent.builder()
                  .appModule(new ApplicationContextModule(Hilt_ChildrenApp.this))
                  .build();
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * Subclasses that override onCreate must call super, or the injection into ChildrenApp is
   * skipped.
   */
  @CallSuper
  @Override
  public void onCreate() {
    ((ChildrenAppInjector) generatedComponent()).inject((ChildrenApp) UnsafeCasts.unsafeCast(this));
    super.onCreate();
  }
}
