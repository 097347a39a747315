/*
 * Binds a layout whose FrameLayout root holds an ImageView and a YstHorizontalRecyclerView, and
 * exposes the root twice, as rootView and as foregroundLayout. The short inflate passes no parent
 * and no attaching to the full inflate, which creates the tree, adds it to the parent on request
 * and calls bind. bind finds the image, casts the root, finds the recycler, and builds the binding
 * or throws naming the missing id.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ItemTopicOneLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout foregroundLayout;

  @NonNull
  public final YstHorizontalRecyclerView recyclerView;

  public ItemTopicOneLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull FrameLayout foregroundLayout,
      @NonNull YstHorizontalRecyclerView recyclerView) {
    // bind passes the same object for rootView and foregroundLayout, so either field reaches the
    // root.
    this.rootView = rootView;
    this.imageView = imageView;
    this.foregroundLayout = foregroundLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493030, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicOneLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296687;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root layout is also exposed as a separate field
      FrameLayout foregroundLayout = (FrameLayout) rootView;

      // The cast above runs only after the image lookup succeeds, so a missing image is reported
      // before a wrong root type could throw ClassCastException.
      id = 2131297203;
      YstHorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemTopicOneLayoutBinding(foregroundLayout, imageView, foregroundLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
