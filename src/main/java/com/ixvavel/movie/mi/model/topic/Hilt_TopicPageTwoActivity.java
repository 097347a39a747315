/*
 * Links TopicPageTwoActivity to its injection component. The constructor registers a listener that
 * calls inject when the context becomes available. inject obtains the component from
 * generatedComponent, and getComponentManager builds the backing ActivityComponentManager lazily,
 * once per activity. The default ViewModel factory is also wrapped so it can use that component.
 */
package com.ixvavel.movie.mi.model.topic;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.ui.BaseVBActivity;
import com.ixvavel.ui.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import topic.TopicPageTwoComponent;

public abstract class Hilt_TopicPageTwoActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVBActivity<VB, VM> implements GeneratedComponentManager<Object> {
    /**
     * Written only under componentManagerLock; volatile so lock-free readers see the finished
     * object.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_TopicPageTwoActivity() {
        // Adding the listener here means it exists before androidx dispatches context
        // availability, so inject runs without subclasses calling it.
        registerOnContextAvailableListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked after taking the lock, so a caller that waited while another created
                // the manager reuses it instead of making a second one.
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
            // The flag is set first, so nested calls to inject return immediately. The casts
            // require this to be a TopicPageTwoActivity and the component a TopicPageTwoComponent,
            // or ClassCastException is thrown.
            this.injected = true;
            ((TopicPageTwoComponent) generatedComponent()).inject((TopicPageTwoActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TopicPageTwoActivity.this.inject();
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
