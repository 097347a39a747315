/*
 * Holds a RelativeLayout root for getRoot; the public field is never assigned here and is null
 * until a caller sets it.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewScanBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
