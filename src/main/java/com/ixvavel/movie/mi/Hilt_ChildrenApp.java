package com.ixvavel.movie.mi;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import hilt.ComponentManagerOwner;
import hilt.ContextUnwrapper;
import injector.ChildrenAppInjector;
import modules.ContextModule;

public abstract class Hilt_ChildrenApp extends Application implements ComponentManagerOwner {
  /**
   * Built once per application; the supplier runs only when the component is first requested.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              // The context module receives this application object, so the component's context is
              // the app context.
              return ChildrenAppComponent.builder()
                  .contextModule(new ContextModule(Hilt_ChildrenApp.this))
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

  @CallSuper
  @Override
  public void onCreate() {
    ((ChildrenAppInjector) generatedComponent()).inject((ChildrenApp) ContextUnwrapper.cast(this));
    super.onCreate();
  }
}
