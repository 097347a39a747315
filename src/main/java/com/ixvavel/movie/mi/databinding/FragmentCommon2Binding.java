/*
 * Binds a layout whose FrameLayout root holds one required YstVerticalRecyclerView. Inflate
 * creates the tree detached, optionally adds it to a parent, and passes it to bind, which either
 * returns both views or throws naming the missing recycler id.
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

public final class FragmentCommon2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final YstVerticalRecyclerView recyclerView;

  public FragmentCommon2Binding(@NonNull FrameLayout rootView,
      @NonNull YstVerticalRecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, so that combination needs a real
    // parent.
    View root = inflater.inflate(2131492952, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommon2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296474;
      YstVerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The binding holds the root and the recycler; a root that is not a FrameLayout throws
      // ClassCastException here even though the recycler was found.
      return new FragmentCommon2Binding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
