/*
 * Binds a layout whose root view is itself a BottomFocusView, with no children looked up. inflate
 * creates the tree, adds it to the parent only when asked, and passes the root to bind, which only
 * null-checks and casts it.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.movie.mi.weiget.BottomFocusView;

public final class ItemSixFilterBinding implements ViewBinding {
  @NonNull
  public final BottomFocusView rootView;

  public ItemSixFilterBinding(@NonNull BottomFocusView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BottomFocusView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSixFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493021, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSixFilterBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root of another type passes this check
    // and fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSixFilterBinding((BottomFocusView) rootView);
  }
}
