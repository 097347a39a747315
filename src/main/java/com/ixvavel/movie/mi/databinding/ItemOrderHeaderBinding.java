/*
 * Exposes a LinearLayout kept in a public, non-final field as the root; getRoot returns null until
 * that field is set.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderHeaderBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
