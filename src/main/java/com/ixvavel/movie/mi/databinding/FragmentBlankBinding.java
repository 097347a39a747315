/*
 * Wraps a FrameLayout root in a mutable public field; no constructor sets it, so callers assign it
 * before using getRoot.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
