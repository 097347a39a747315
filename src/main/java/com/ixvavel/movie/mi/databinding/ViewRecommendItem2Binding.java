/*
 * Binds a recommendation card, a FrameLayout with a cover image, a logo image and a title text.
 * inflate creates the layout detached, optionally adds it to parent, then hands it to bind. bind
 * requires the three children in order and throws a NullPointerException naming the first missing
 * id. ivCover and ivVip are second names for coverImage and logoImage.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;

public final class ViewRecommendItem2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVip;

  public ViewRecommendItem2Binding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage,
      @NonNull ImageView logoImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.titleText = titleText;
    // The views under their ids' names, which the code uses.
    this.ivCover = coverImage;
    // ivVip and logoImage are one object, so a visibility or image change through either shows on
    // the other.
    this.ivVip = logoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated detached; a true attachToParent adds it to parent, which must then be
   * non-null.
   */
  @NonNull
  public static ViewRecommendItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493156, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // titleText is found by the name_text id, so the exception for a missing title names
      // name_text.
      id = R.id.name_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookups, so a wrong root type surfaces only once all
      // three children exist.
      return new ViewRecommendItem2Binding((FrameLayout) rootView, coverImage, logoImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
