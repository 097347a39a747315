/*
 * Keeps a ConstraintLayout root in a mutable field that callers assign; getRoot returns its
 * current value, which is null before assignment.
 */
package com.ixvavel.movie.mi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemViewingModeLayoutBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
