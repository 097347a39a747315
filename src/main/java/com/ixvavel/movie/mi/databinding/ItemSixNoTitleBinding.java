/*
 * Wraps a layout whose root is a BottomFocusView, with no child views looked up. inflate inflates
 * without attaching, adds the root to the parent only when attachToParent is true, then hands it
 * to bind.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.movie.mi.weiget.BottomFocusView;

public final class ItemSixNoTitleBinding implements ViewBinding {
  @NonNull
  public final BottomFocusView rootView;

  public ItemSixNoTitleBinding(@NonNull BottomFocusView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BottomFocusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSixNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493023, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSixNoTitleBinding bind(@NonNull View rootView) {
    // Only null is rejected here; the cast below throws ClassCastException when the root is not a
    // BottomFocusView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSixNoTitleBinding((BottomFocusView) rootView);
  }
}
