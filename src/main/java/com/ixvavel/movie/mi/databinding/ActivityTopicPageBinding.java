/*
 * Binds a layout whose root is a FrameLayout and exposes that root twice, as rootView and as
 * container, along with one list. inflate produces the root and hands it to bind. Only the list is
 * looked up by id, so a missing list is the only case that raises the missing-view exception.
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

public final class ActivityTopicPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final YstVerticalRecyclerView list;

  public ActivityTopicPageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull YstVerticalRecyclerView list) {
    // rootView and container receive the same object when built through bind, so layout changes
    // made through either field affect the whole screen.
    this.rootView = rootView;
    this.container = container;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(2131492912, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the container.
      FrameLayout container = (FrameLayout) rootView;

      // The list search starts below the root, so the root itself is never matched.
      id = 2131297204;
      YstVerticalRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the inflated root is not a FrameLayout.
      return new ActivityTopicPageBinding((FrameLayout) rootView, container, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
