/*
 * Gives typed access to the four child views of a layout rooted in a ConstraintLayout: a cover
 * image, title and synopsis texts, and a close image. Inflation always ends in bind, which looks
 * each child up by id in a fixed order and throws if one is absent, so a returned binding has
 * every field filled.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSynopsisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView synopsisText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor does no checks of its own; callers going around bind must pass non-null views
   * in this parameter order, as the two ImageViews and the two TextViews would still compile if
   * swapped.
   */
  public DialogSynopsisBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull TextView synopsisText, @NonNull ImageView closeImage) {
    this.rootLayout = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.synopsisText = synopsisText;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSynopsisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied, and the tree
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSynopsisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492946, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSynopsisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296388;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131296504;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296505;
      TextView synopsisText = ViewBindings.findChildViewById(rootView, id);
      if (synopsisText == null) {
        break missingId;
      }

      id = 2131297195;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new DialogSynopsisBinding((ConstraintLayout) rootView, coverImage, titleText,
          synopsisText, closeImage);
    }
    // Runs only after a break, so id holds the lookup that failed, and its resource name makes the
    // message identify that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
