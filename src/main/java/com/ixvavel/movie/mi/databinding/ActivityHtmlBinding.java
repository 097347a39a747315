/*
 * Exposes a LinearLayout root; rootView is a public, non-final field and getRoot returns whatever
 * it holds when called.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityHtmlBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
