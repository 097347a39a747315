/*
 * Exposes a RelativeLayout root with no inflate or bind; rootView is non-final and stays null
 * until something assigns it.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCourseDefLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
