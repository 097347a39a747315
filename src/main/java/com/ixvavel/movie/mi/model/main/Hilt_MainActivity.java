/*
 * Connects MainActivity to Hilt: the constructor registers a listener that runs inject() once the
 * activity's context is available, and inject() takes a HomeInjector from the activity component
 * to fill MainActivity's fields. The component manager is built lazily and at most once through a
 * double-checked lock, and the injected flag limits injection to a single run. ViewModels are
 * obtained through Hilt's activity factory, which wraps the default factory.
 */
package com.ixvavel.movie.mi.model.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.ui.BaseVBActivity;
import com.ixvavel.ui.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import home.HomeInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// 用于 Dagger + Hilt 实现 Android 应用依赖注入
// 由 Hilt 自动生成的依赖注入入口类
public abstract class Hilt_MainActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVBActivity<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread that skips the lock in getComponentManager still sees a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so any later inject() does nothing.
   */
  public boolean injected = false;

  public Hilt_MainActivity() {
    addContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((HomeInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // 添加上下文监听
  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
