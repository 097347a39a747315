/*
 * Injects a LoginResultReceiver through the app's ReceiverComponent the first time a broadcast
 * arrives. Subclasses must call super.onReceive, which @CallSuper enforces, so that their injected
 * fields are set before their own handling runs.
 */
package com.ixvavel.movie.mi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import app.receiver.di.ReceiverComponent;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginResultReceiver extends BroadcastReceiver {
    public volatile boolean injected;
    public final Object componentLock;
    public final boolean injectable;
    
    public Hilt_LoginResultReceiver() {
        injected = false;
        componentLock = new Object();
        injectable = false;
    }
    
    /**
     * This uses double-checked locking. The volatile flag lets later broadcasts skip the lock. The
     * second check inside the lock stops two concurrent first broadcasts from injecting twice.
     */
    public void injectReceiver(final Context context) {
        if (!injected) {
            synchronized (componentLock) {
                if (!injected) {
                    Object component = BroadcastReceiverComponentManager.generatedComponent(context);
                    ((ReceiverComponent) component).inject((LoginResultReceiver) UnsafeCasts.unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @Override
    @CallSuper
    public void onReceive(Context context, Intent intent) {
        injectReceiver(context);
    }
}
