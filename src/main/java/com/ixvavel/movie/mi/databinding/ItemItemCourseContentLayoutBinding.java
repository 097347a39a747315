/*
 * Holds a FrameLayout for view binding; getRoot returns the public rootView field, which this
 * class never sets.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemItemCourseContentLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
