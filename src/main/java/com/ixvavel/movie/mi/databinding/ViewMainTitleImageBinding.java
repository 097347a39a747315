/*
 * Binds the title-image layout, whose root FrameLayout is stored twice, as rootView and
 * titleLayout. inflate creates the layout detached, optionally adds it to a parent, then hands it
 * to bind, which finds the two required children and builds the holder. ivLogo and indicator are
 * second names for the same two child views.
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

import com.ixvavel.movie.mi.R;

public final class ViewMainTitleImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final View titleShadowView;

  @NonNull
  public final ImageView titleTextImage;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View indicator;

  public ViewMainTitleImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout titleLayout, @NonNull View titleShadowView,
      @NonNull ImageView titleTextImage) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleShadowView = titleShadowView;
    this.titleTextImage = titleTextImage;
    // The views under the names the code uses.
    this.ivLogo = titleTextImage;
    // indicator and titleShadowView are one object, so a visibility change through either shows on
    // the other.
    this.indicator = titleShadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false keeps the inflated root detached while still using parent for its layout params.
   * A true attachToParent then adds the root itself, which needs a non-null parent.
   */
  @NonNull
  public static ViewMainTitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_title_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTitleImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      // The root is the title layout itself, so a root that is not a FrameLayout throws
      // ClassCastException before any child lookup.
      FrameLayout titleLayout = (FrameLayout) rootView;

      id = R.id.title_shadow_view;
      View titleShadowView = ViewBindings.findChildViewById(rootView, id);
      if (titleShadowView == null) {
        break missingId;
      }

      id = R.id.title_text_image;
      ImageView titleTextImage = ViewBindings.findChildViewById(rootView, id);
      if (titleTextImage == null) {
        break missingId;
      }

      return new ViewMainTitleImageBinding((FrameLayout) rootView, titleLayout, titleShadowView,
          titleTextImage);
    }
    // The message carries the full resource name. For example, it ends in id/title_shadow_view
    // when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
