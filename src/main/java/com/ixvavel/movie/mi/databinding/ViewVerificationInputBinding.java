/*
 * Holds a LinearLayout root for getRoot; the public field is never assigned here and is null until
 * a caller sets it.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewVerificationInputBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
