/*
 * Binds a layout holding a VideoView3, a list, two frames, two images and a title: inflate expands
 * it and gives the root to bind, which looks up the same seven ids as
 * ActivityPlayDetail2Binding.bind in the same order and passes the results to the constructor.
 * Every child is kept under two fields, so videoView and videoPlayer, for instance, are one
 * object. A root that is not a FrameLayout, or any missing child, makes bind throw.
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

import com.ixvavel.movie.mi.weiget.VideoView3;
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

public final class ActivityPlayDetail3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final YstVerticalRecyclerView listView;

  @NonNull
  public final FrameLayout maskLayout;

  @NonNull
  public final FrameLayout normalVideoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VideoView3 videoView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView brandIv;

  @NonNull
  public final FrameLayout maskFl;

  @NonNull
  public final YstVerticalRecyclerView rvContent;

  @NonNull
  public final FrameLayout videoParent;

  @NonNull
  public final VideoView3 videoPlayer;

  /**
   * Two ImageView and two FrameLayout parameters share types, so the compiler cannot catch a swap;
   * bind's call order is what keeps each view in its field.
   */
  public ActivityPlayDetail3Binding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull ImageView favoriteImage,
      @NonNull FrameLayout maskLayout, @NonNull YstVerticalRecyclerView listView,
      @NonNull FrameLayout normalVideoLayout, @NonNull VideoView3 videoView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.favoriteImage = favoriteImage;
    this.listView = listView;
    this.maskLayout = maskLayout;
    this.normalVideoLayout = normalVideoLayout;
    this.titleText = titleText;
    this.videoView = videoView;
    // The views under their ids' names, which the code uses.
    this.imageBg = favoriteImage;
    this.brandIv = coverImage;
    this.maskFl = maskLayout;
    this.rvContent = listView;
    this.videoParent = normalVideoLayout;
    this.videoPlayer = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Differs from ActivityPlayDetail2Binding only in this layout resource id and the video class;
    // false keeps the layout's root as inflate's result.
    View root = inflater.inflate(2131492906, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayDetail3Binding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the exception, with id left at the lookup that failed.
    missingId: {
      id = 2131296407;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131296413;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296658;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = 2131296809;
      FrameLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = 2131297018;
      YstVerticalRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297269;
      FrameLayout normalVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalVideoLayout == null) {
        break missingId;
      }

      id = 2131297272;
      // Here the child must be a VideoView3; another class at this id throws ClassCastException on
      // assignment.
      VideoView3 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root element.
      return new ActivityPlayDetail3Binding((FrameLayout) rootView, coverImage, titleText,
          favoriteImage, maskLayout, listView, normalVideoLayout, videoView);
    }
    // For example, if the list is absent, four views are found, id holds the fifth id, and the
    // message names the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
