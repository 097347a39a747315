/*
 * Holds a RelativeLayout for view binding: getRoot returns the public, non-final rootView field
 * that nothing here assigns.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemInterestingPictureBooksLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
