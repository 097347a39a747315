/*
 * Provides dependency injection for HistoryCollectionActivity through a Dagger Hilt activity
 * component. When the object is built, a listener is added that runs injectActivity once the
 * activity's context becomes available. That call obtains the generated component from a lazily
 * created, shared ActivityComponentManager, casts it to HistoryCollectionInjector and injects the
 * concrete activity. The default ViewModel factory is also routed through the same component.
 */
package com.ixvavel.movie.mi.model.history;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.ui.BaseVBActivity;
import com.ixvavel.ui.BaseViewModel;

import history.HistoryCollectionInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HistoryCollectionActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVBActivity<VB, VM> implements GeneratedComponentManager<Object> {

    /**
     * Written once under componentManagerLock, then read without locking; volatile makes that
     * unlocked read see the finished object.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards injectActivity so that injection happens only once per instance, whatever number of
     * times it is called.
     */
    public boolean injected = false;

    public Hilt_HistoryCollectionActivity() {
        super();
        _initHiltInternal();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked inside the lock because another thread may have created the manager
                // between the first check and acquiring the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!injected) {
            // The flag is flipped first, so a re-entrant call made during inject returns without
            // injecting again.
            injected = true;
            HistoryCollectionInjector injector = (HistoryCollectionInjector) generatedComponent();
            // Requires that the concrete subclass be HistoryCollectionActivity; otherwise the cast
            // throws.
            HistoryCollectionActivity activity = (HistoryCollectionActivity) UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }

    public final void _initHiltInternal() {
        // Injection is tied to the context-available event rather than to the constructor body.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets the component create ViewModels while delegating to the factory the superclass
        // would return.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
