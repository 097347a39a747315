/*
 * The layout is a single horizontal recycler view that is bound as its own root, with no child
 * lookup. bind checks the argument for null, casts it, and passes the same object as both root and
 * list. secondaryList refers to it too, so all three fields name one view.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ItemPlayDetailIndexBinding implements ViewBinding {
  @NonNull
  public final YstHorizontalRecyclerView rootView;

  @NonNull
  public final YstHorizontalRecyclerView list;

  @NonNull
  public final YstHorizontalRecyclerView secondaryList;

  public ItemPlayDetailIndexBinding(@NonNull YstHorizontalRecyclerView rootView,
      @NonNull YstHorizontalRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
    // The views under their ids' names, which the code uses.
    this.secondaryList = list;
  }

  @Override
  @NonNull
  public YstHorizontalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayDetailIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493008, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayDetailIndexBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so this check makes a null argument fail with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    YstHorizontalRecyclerView list = (YstHorizontalRecyclerView) rootView;

    return new ItemPlayDetailIndexBinding(list, list);
  }
}
