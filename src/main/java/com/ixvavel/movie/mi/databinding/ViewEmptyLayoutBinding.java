/*
 * Binds a view tree whose RelativeLayout root holds an ImageView, offering only bind, so the
 * caller inflates the layout and passes its root in. bind finds the image, throws naming it if it
 * is absent, and uses the root itself as containerLayout.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not a separate child: bind fills it from the same cast as rootView, so both fields are one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView emptyImage;

  public ViewEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyImage, @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyLayoutBinding bind(@NonNull View rootView) {
    // The single required child is looked up; if missing it is reported by its resource name.
    int id;
    missingId: {
      // id is assigned inside the call, so it already holds the image's value when the null check
      // breaks to the throw.
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id = 2131296542);
      if (emptyImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the image lookup
      // has succeeded.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      return new ViewEmptyLayoutBinding((RelativeLayout) rootView, emptyImage, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
