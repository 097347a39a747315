/*
 * Binds a ConstraintLayout-rooted screen holding top, middle and bottom images, two
 * YstVerticalRecyclerViews, a FullScreenView, a title and a VideoView. Inflate creates the tree
 * detached and hands it to bind, which looks up eight children in a fixed order and stops at the
 * first missing one with an exception. The constructor stores each view once and then points
 * coverIv at middleImage and fullScreenFl at fullScreenView. Each of those pairs is the same
 * object, so a change made through one name shows in the other.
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

import com.ixvavel.movie.mi.weiget.FullScreenView;
import com.ixvavel.movie.mi.weiget.VideoView;
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

public final class FragmentFreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FullScreenView fullScreenView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final YstVerticalRecyclerView bottomRecyclerView;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final YstVerticalRecyclerView topRecyclerView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final FullScreenView fullScreenFl;

  /**
   * Nine parameters, root first, in bind's lookup order; the two recycler views share a type, so
   * swapping topRecyclerView and bottomRecyclerView would compile without complaint.
   */
  public FragmentFreshBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topImage,
      @NonNull YstVerticalRecyclerView topRecyclerView, @NonNull ImageView middleImage,
      @NonNull FullScreenView fullScreenView, @NonNull ImageView bottomImage,
      @NonNull YstVerticalRecyclerView bottomRecyclerView, @NonNull TextView titleText,
      @NonNull VideoView videoView) {
    this.rootLayout = rootView;
    this.topImage = topImage;
    this.topRecyclerView = topRecyclerView;
    this.middleImage = middleImage;
    this.fullScreenView = fullScreenView;
    this.bottomImage = bottomImage;
    this.bottomRecyclerView = bottomRecyclerView;
    this.titleText = titleText;
    this.videoView = videoView;
    // The views under the names the code uses.
    this.coverIv = middleImage;
    this.fullScreenFl = fullScreenView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind receives; attaching through LayoutInflater instead would hand
    // bind the parent.
    View root = inflater.inflate(2131492954, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreshBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296387;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = 2131296474;
      // The recycler is matched by id only; if the view under this id is not a
      // YstVerticalRecyclerView, the assignment throws ClassCastException rather than breaking
      // out.
      YstVerticalRecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerView == null) {
        break missingId;
      }

      id = 2131296487;
      ImageView middleImage = ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      id = 2131296622;
      FullScreenView fullScreenView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenView == null) {
        break missingId;
      }

      id = 2131296739;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = 2131297017;
      YstVerticalRecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = 2131297185;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297272;
      // VideoView here is the class imported from the weiget package, not
      // android.widget.VideoView; the view under this id must be that class or this assignment
      // throws ClassCastException.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, which leaves the ConstraintLayout cast as
      // the last check.
      return new FragmentFreshBinding((ConstraintLayout) rootView, topImage, topRecyclerView,
          middleImage, fullScreenView, bottomImage, bottomRecyclerView, titleText, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first id that failed; for example, if only titleText is missing, it
    // carries the title's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
