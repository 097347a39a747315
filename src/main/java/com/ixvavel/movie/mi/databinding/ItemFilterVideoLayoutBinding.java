/*
 * Exposes a FrameLayout root with no inflate or bind; rootView is non-final and stays null until
 * something assigns it.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterVideoLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
