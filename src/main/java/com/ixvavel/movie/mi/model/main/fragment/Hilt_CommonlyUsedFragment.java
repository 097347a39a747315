/*
 * Connects CommonlyUsedFragment to Hilt. On attach, the host context is wrapped in a Hilt
 * ContextWrapper bound to this fragment, then inject() takes a ListFragmentInjector from the
 * lazily built fragment component and fills the fragment's fields once. getContext and the layout
 * inflater return wrapped contexts, onAttach(Activity) refuses a second attach to another
 * activity, and ViewModels come from Hilt's fragment factory.
 */
package com.ixvavel.movie.mi.model.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.ui.BaseVBFragment;
import com.ixvavel.ui.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fragment.ListFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CommonlyUsedFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVBFragment<VB, VM> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Only the first call creates the wrapper; later calls from getContext and both onAttach
   * overloads reuse it.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Null until the fragment has a base context or a wrapper; an existing wrapper is still
    // returned after super.getContext() becomes null.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }

    initContext();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Super must run first so initContext has a base context to wrap.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = LayoutInflater.from(FragmentComponentManager.createContextWrapper(
            super.onGetLayoutInflater(savedInstanceState), this));
    return cloneInContext;
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Checked again under the lock so two threads that both saw null create one manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so the call from the second onAttach overload is a no-op.
      injected = true;
      ((ListFragmentInjector) generatedComponent()).inject((CommonlyUsedFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initContext so the check compares only against a wrapper from an earlier
    // attach.
    ContextWrapper wrappedContext = contextWrapper;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * 后面要使用ViewModel的时候如果想要启用Hilt的依赖注入则返回这里新创建的ViewModelProvider.Factory
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
  }
}
