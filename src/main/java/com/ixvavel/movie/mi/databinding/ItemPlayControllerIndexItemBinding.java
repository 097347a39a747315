/*
 * Binds a layout that is a single TextView with no children to look up. inflate creates it
 * detached and attaches it on request, and bind only checks for null and casts.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemPlayControllerIndexItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemPlayControllerIndexItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayControllerIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493004, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayControllerIndexItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what turns a null argument into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ItemPlayControllerIndexItemBinding((TextView) rootView);
  }
}
