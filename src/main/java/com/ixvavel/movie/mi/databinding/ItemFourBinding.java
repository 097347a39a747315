/*
 * Binds a layout whose root is itself a BottomFocusView, with no child lookups. inflate builds the
 * tree and bind wraps its root.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.movie.mi.weiget.BottomFocusView;

public final class ItemFourBinding implements ViewBinding {
  @NonNull
  public final BottomFocusView rootView;

  public ItemFourBinding(@NonNull BottomFocusView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BottomFocusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492965, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, with a NullPointerException. A root that is not a
    // BottomFocusView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFourBinding((BottomFocusView) rootView);
  }
}
