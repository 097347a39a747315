/*
 * Binds a layout whose root is itself a YstHorizontalRecyclerView with no children to look up.
 * inflate creates it detached and optionally adds it to parent; bind only checks for null and
 * casts.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.movie.mi.R;
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ViewMineCategoryBinding implements ViewBinding {
  @NonNull
  public final YstHorizontalRecyclerView rootView;

  public ViewMineCategoryBinding(@NonNull YstHorizontalRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public YstHorizontalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mine_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineCategoryBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException with message "rootView". A root of any other type
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMineCategoryBinding((YstHorizontalRecyclerView) rootView);
  }
}
