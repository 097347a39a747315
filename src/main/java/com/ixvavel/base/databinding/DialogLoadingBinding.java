/*
 * Binding whose getRoot returns the FrameLayout held in the public root field, which callers
 * assign; nothing here sets it.
 */
package com.ixvavel.base.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public FrameLayout root;

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }
}
