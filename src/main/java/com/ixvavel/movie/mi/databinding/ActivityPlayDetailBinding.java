/*
 * Binds a layout whose root element is itself the list: bind casts the root and passes it as both
 * rootView and listView, so those fields and secondaryList are one object. No children are looked
 * up, so bind throws only for a null root or, through the cast, for a root of another class.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

public final class ActivityPlayDetailBinding implements ViewBinding {
  @NonNull
  public final YstVerticalRecyclerView rootView;

  @NonNull
  public final YstVerticalRecyclerView listView;

  @NonNull
  public final YstVerticalRecyclerView secondaryList;

  public ActivityPlayDetailBinding(@NonNull YstVerticalRecyclerView rootView,
      @NonNull YstVerticalRecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
    // The views under their ids' names, which the code uses.
    this.secondaryList = listView;
  }

  @Override
  @NonNull
  public YstVerticalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result, which bind casts; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(2131492904, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayDetailBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding of
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the list.
    YstVerticalRecyclerView listView = (YstVerticalRecyclerView) rootView;

    return new ActivityPlayDetailBinding(listView, listView);
  }
}
