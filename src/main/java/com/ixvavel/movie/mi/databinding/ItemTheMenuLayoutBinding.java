/*
 * Holds a FrameLayout root in a mutable public field with no inflate or bind, so getRoot returns
 * whatever was last stored.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTheMenuLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
