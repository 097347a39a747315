/*
 * Holds a TextView as the binding root; getRoot returns the public rootView field, which this
 * class never sets.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemItemViewingModeContentLayoutBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
