/*
 * Binds a layout whose root is a FrameLayout containing a list and an image. inflate produces the
 * root and passes it to bind. bind looks up the list and then the image by id, and builds the
 * object only if both are found; otherwise it throws naming the first missing id.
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

import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

public final class ActivityTopicPageTwoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final YstVerticalRecyclerView list;

  /**
   * The list parameter comes before the image, the reverse of the field order; the two have
   * different types, so a swap would not compile.
   */
  public ActivityTopicPageTwoBinding(@NonNull FrameLayout rootView,
      @NonNull YstVerticalRecyclerView list, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicPageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when asked, the root is added to parent below, which then must be
    // non-null.
    View root = inflater.inflate(2131492913, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicPageTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, so when both views are missing only its id is reported.
      id = 2131297001;
      YstVerticalRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131297201;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityTopicPageTwoBinding((FrameLayout) rootView, list, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
