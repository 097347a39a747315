/*
 * Exposes a layout whose root is a BottomFocusView, with no child lookups. inflate creates the
 * view without attaching it, adds it to the parent when attachToParent is set, and returns bind of
 * that root, which rejects null and casts.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.movie.mi.weiget.BottomFocusView;

public final class ItemThreeHBinding implements ViewBinding {
  @NonNull
  public final BottomFocusView rootView;

  public ItemThreeHBinding(@NonNull BottomFocusView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BottomFocusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493026, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeHBinding bind(@NonNull View rootView) {
    // A root of another view type passes this check and fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemThreeHBinding((BottomFocusView) rootView);
  }
}
