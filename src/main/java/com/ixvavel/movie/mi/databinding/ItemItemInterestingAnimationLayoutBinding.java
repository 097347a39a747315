/*
 * Holds a ConstraintLayout for view binding; getRoot returns the public, non-final rootView field,
 * which no constructor or method here assigns.
 */
package com.ixvavel.movie.mi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemItemInterestingAnimationLayoutBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
