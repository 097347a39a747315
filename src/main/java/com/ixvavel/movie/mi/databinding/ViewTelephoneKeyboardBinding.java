/*
 * Holds a GridLayout root for getRoot; the public field is never assigned here and is null until a
 * caller sets it.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTelephoneKeyboardBinding implements ViewBinding {
  @NonNull
  public GridLayout rootView;

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }
}
