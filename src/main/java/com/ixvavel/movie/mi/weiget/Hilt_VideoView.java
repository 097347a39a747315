/*
 * Injects a VideoView from its VideoViewComponent while either constructor is still running. The
 * constructor calls injectIfNeeded, which asks for the generated component. That in turn creates
 * the ViewComponentManager lazily on first use and reuses it for every later lookup.
 */
package com.ixvavel.movie.mi.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.home.VideoViewComponent;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VideoView extends FrameLayout implements GeneratedComponentManager<Object> {
    public ViewComponentManager componentManager;
    public boolean injected;
    
    public Hilt_VideoView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        injectIfNeeded();
    }
    
    public Hilt_VideoView(Context context, @Nullable AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        injectIfNeeded();
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    /**
     * Creates the manager on the first call and returns the same instance afterwards. The check is
     * not synchronized.
     */
    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = this.createComponentManager();
        }
        return componentManager;
    }
    
    /**
     * Subclasses may override this to supply a different manager; getComponentManager calls it
     * once.
     */
    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }
    
    /**
     * The flag is set before inject is called. A repeated call, including one made while inject is
     * still running, therefore does nothing.
     */
    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((VideoViewComponent) this.generatedComponent()).inject((VideoView) UnsafeCasts.unsafeCast(this));
        }
    }
}
