/*
 * Holds a ShadowLayout root returned by getRoot; nothing here assigns the public field, so callers
 * set it.
 */
package com.ixvavel.movie.mi.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.weiget.shadow.ShadowLayout;

public final class ViewRecommendItemBinding implements ViewBinding {
  @NonNull
  public ShadowLayout rootView;

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }
}
