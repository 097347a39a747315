/*
 * Binds a layout whose single root view is a BottomFocusView and exposes it through rootView and
 * getRoot. inflate builds the tree, attaches it only on request, and delegates to bind, which
 * null-checks and casts the root.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.movie.mi.weiget.BottomFocusView;

public final class ItemThreeDescBinding implements ViewBinding {
  @NonNull
  public final BottomFocusView rootView;

  public ItemThreeDescBinding(@NonNull BottomFocusView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BottomFocusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching while the parent still supplies layout
    // params; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493025, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeDescBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemThreeDescBinding((BottomFocusView) rootView);
  }
}
