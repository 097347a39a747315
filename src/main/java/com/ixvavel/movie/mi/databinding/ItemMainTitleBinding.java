/*
 * getRoot returns whatever is stored in the public titleView field, which is null until something
 * assigns it.
 */
package com.ixvavel.movie.mi.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.movie.mi.model.main.view.MainTitleView;

public final class ItemMainTitleBinding implements ViewBinding {
  @NonNull
  public MainTitleView titleView;

  @Override
  @NonNull
  public MainTitleView getRoot() {
    return titleView;
  }
}
