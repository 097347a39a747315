/*
 * Holds a caller-assigned ConstraintLayout root with no inflate or bind step; getRoot returns the
 * field as it stands, null until set.
 */
package com.ixvavel.movie.mi.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemViewingModeThreeLayoutBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
