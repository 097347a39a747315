/*
 * Keeps a FrameLayout root in a mutable field set by the caller; getRoot returns it, or null
 * before assignment.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewController3Binding implements ViewBinding {
  @NonNull
  public FrameLayout rootLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
