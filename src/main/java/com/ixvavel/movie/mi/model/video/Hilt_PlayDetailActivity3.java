/*
 * Injects PlayDetailActivity3. A listener set up in the constructor triggers inject once androidx
 * reports the context available. inject asks generatedComponent for the component, which
 * getComponentManager backs with one lazily made ActivityComponentManager, and calls its inject
 * with this activity. The default ViewModel factory also goes through that component.
 */
package com.ixvavel.movie.mi.model.video;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import playdetail.PlayDetail3Component;

import com.ixvavel.ui.BaseVBActivity;
import com.ixvavel.ui.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlayDetailActivity3<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVBActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a thread reading it outside the lock sees the manager only after it is fully
     * constructed.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Once true, further inject calls do nothing.
     */
    public boolean injected = false;

    public Hilt_PlayDetailActivity3() {
        registerOnContextAvailableListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // The outer check skips locking after creation. The inner check makes a thread that waited
        // on the lock reuse the existing manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    // Injects the activity's dependencies only once.
    public void inject() {
        if (!this.injected) {
            // Raised before the injection call. The casts fail with ClassCastException unless this
            // is a PlayDetailActivity3 and the component is a PlayDetail3Component.
            this.injected = true;
            ((PlayDetail3Component) generatedComponent()).inject((PlayDetailActivity3) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_PlayDetailActivity3.this.inject();
            }
        });
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the superclass factory as the delegate for ViewModels the component does not
        // supply.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
