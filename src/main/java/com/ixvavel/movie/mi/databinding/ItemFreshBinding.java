/*
 * Binds an image view and a text view inside a FrameLayout root, with the image also reachable as
 * arrowIv. inflate builds the tree and hands it to bind. bind finds the image first, then the
 * text, and throws a NullPointerException naming the first missing id.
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

public final class ItemFreshBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  /**
   * arrowIv is not looked up separately; the constructor sets it to the coverImage object.
   */
  @NonNull
  public final ImageView arrowIv;

  public ItemFreshBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    // The views under the names the code uses.
    this.arrowIv = coverImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492966, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296370;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // This same id is looked up as titleText in ItemCommonBinding and as badgeText in
      // ItemCommonHeaderBinding.
      id = 2131297185;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemFreshBinding((FrameLayout) rootView, coverImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
