/*
 * Connects CommonFragment to Hilt. When the fragment attaches, either onAttach overload wraps the
 * host context in a Hilt ContextWrapper bound to this fragment and then calls inject(), which
 * takes a ContentFragmentInjector from the lazily built fragment component and fills
 * CommonFragment's fields once. getContext and onGetLayoutInflater hand out wrapped contexts
 * instead of the raw host context. onAttach(Activity) rejects a re-attach to a different activity,
 * and ViewModels come from Hilt's fragment factory.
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

import fragment.ContentFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

// 这是一个由Dagger/Hilt框架生成的类,用于支持在Fragment中使用依赖注入
public abstract class Hilt_CommonFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVBFragment<VB, VM> implements GeneratedComponentManager<Object> {
  /**
   * Built once by initContext and never cleared, so a later attach is compared against the
   * activity it wraps.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only while neither the base context nor a wrapper exists; once a wrapper is
    // built it is returned even after super.getContext() goes back to null.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  // onAttach(Context)是Fragment生命周期的回调方法，表示Fragment已经关联到宿主Activity
  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Super runs first so super.getContext() is already set when initContext wraps it.
    super.onAttach(context);
    initContext(); // 初始化这个Fragment的ContextWrapper
    inject(); // 执行依赖注入
  }

  // 使用 Hilt 包装后的上下文创建 LayoutInflater
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater from super, not the cached contextWrapper, and returns the inflater taken
    // from that new wrapper.
    LayoutInflater cloneInContext = LayoutInflater.from(FragmentComponentManager.createContextWrapper(
        super.onGetLayoutInflater(savedInstanceState), this));
    return cloneInContext;
  }

  public final FragmentComponentManager getComponentManager() {
    // The second null test inside the lock stops two threads that both saw null from building two
    // managers.
    if (componentManager == null) {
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

  public final void initContext() {
    if (contextWrapper == null) {
      // 将宿主Activity封装为上下文返回给contextWrapper
      // getContext()是Fragment的一个方法，它用于获取与当前Fragment所关联的上下文（Context）对象。
      // super.getContext()是调用父类的getContext()方法来获取为当前Fragment所关联的上下文
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @CallSuper // 表示子类在重写这个方法时必须调用父类的方法实现
  @MainThread // 表示方法只应在主线程中调用
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContext so the check sees only a wrapper left by an earlier attach.
    ContextWrapper wrappedContext = contextWrapper;
    // 这里确保Fragment关联的Activity与contextWrapper保持一致。
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initContext(); // 调用initContext()方法初始化Fragment上下文
    inject(); // 调用inject()方法执行依赖注入。依赖注入是指将依赖关系（如类的实例）注入到类的内部进行管理和使用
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

  public void inject() {
    // Both onAttach overloads reach here; the flag is never reset, so a re-attached fragment is
    // not injected again.
    if (!injected) {
      injected = true;
      ((ContentFragmentInjector) generatedComponent()).inject((CommonFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
