/*
 * Keeps a LinearLayout root in a mutable field that a caller assigns; getRoot returns it, or null
 * before it is set.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTwoBigPictureLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
