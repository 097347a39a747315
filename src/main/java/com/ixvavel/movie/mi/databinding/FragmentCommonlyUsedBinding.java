/*
 * Binds a FrameLayout root and one YstVerticalRecyclerView, and exposes the root under two fields,
 * rootLayout and contentLayout. When built through bind, both fields refer to the same object.
 * Inflation is detached by default and always finishes in bind, which throws if the recycler id is
 * absent.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

public final class FragmentCommonlyUsedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final YstVerticalRecyclerView recyclerView;

  /**
   * contentLayout is its own parameter, so a caller using the constructor directly may pass a view
   * other than the root; only bind makes the two fields match.
   */
  public FragmentCommonlyUsedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull YstVerticalRecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCommonlyUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonlyUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492953, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonlyUsedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root view doubles as the content layout.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // The root cast just above runs before this lookup, so a root that is not a FrameLayout
      // fails with ClassCastException before the recycler is searched for.
      id = 2131297000;
      YstVerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView is cast a second time for rootLayout; both casts yield the same instance held in
      // contentLayout.
      return new FragmentCommonlyUsedBinding((FrameLayout) rootView, contentLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
