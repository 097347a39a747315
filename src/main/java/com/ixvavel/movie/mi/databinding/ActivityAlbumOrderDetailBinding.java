/*
 * Binds the views of the album order detail layout to typed fields. inflate creates the layout and
 * passes its root to bind, which looks up eleven views by id in a fixed order and throws on the
 * first one missing. The constructor stores each view under its layout name and stores all but two
 * of them again under a second name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ActivityAlbumOrderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final YstHorizontalRecyclerView rvOrders;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView topPoster;

  @NonNull
  public final TextView topText1;

  @NonNull
  public final TextView topText2;

  @NonNull
  public final TextView topText3;

  @NonNull
  public final TextView topText4;

  @NonNull
  public final TextView topText5;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final YstHorizontalRecyclerView recyclerView;

  /**
   * Parameters come in bind's lookup order. bottomDivider and detailContainer get no second name.
   */
  public ActivityAlbumOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull View bottomDivider,
      @NonNull FrameLayout detailContainer, @NonNull YstHorizontalRecyclerView rvOrders,
      @NonNull TextView subtitleText, @NonNull ImageView topPoster, @NonNull TextView topText1,
      @NonNull TextView topText2, @NonNull TextView topText3, @NonNull TextView topText4,
      @NonNull TextView topText5) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.bottomDivider = bottomDivider;
    this.detailContainer = detailContainer;
    this.rvOrders = rvOrders;
    this.subtitleText = subtitleText;
    this.topPoster = topPoster;
    this.topText1 = topText1;
    this.topText2 = topText2;
    this.topText3 = topText3;
    this.topText4 = topText4;
    this.topText5 = topText5;
    // The views under the names the code uses.
    this.coverIv = topPoster;
    this.firstTextView = subtitleText;
    this.secondTextView = topText1;
    this.thirdTextView = topText2;
    this.fourthTextView = topText3;
    this.fifthTextView = topText4;
    this.seventhTextView = topText5;
    this.sixthTextView = actionText;
    this.recyclerView = rvOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are dropped and the view is
   * returned unattached.
   */
  @NonNull
  public static ActivityAlbumOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off so bind receives the layout's own root. The view is added separately,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_album_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumOrderDetailBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing id is reported below.
    int id;
    // A null lookup breaks out with id left at the view it searched for. For example, if topText2
    // is missing, the seven lookups before it succeed, the eighth breaks, and id holds
    // R.id.topText2 for the message below.
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      FrameLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException here rather than being reported as missing.
      YstHorizontalRecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.topPoster;
      ImageView topPoster = ViewBindings.findChildViewById(rootView, id);
      if (topPoster == null) {
        break missingId;
      }

      id = R.id.topText1;
      TextView topText1 = ViewBindings.findChildViewById(rootView, id);
      if (topText1 == null) {
        break missingId;
      }

      id = R.id.topText2;
      TextView topText2 = ViewBindings.findChildViewById(rootView, id);
      if (topText2 == null) {
        break missingId;
      }

      id = R.id.topText3;
      TextView topText3 = ViewBindings.findChildViewById(rootView, id);
      if (topText3 == null) {
        break missingId;
      }

      id = R.id.topText4;
      TextView topText4 = ViewBindings.findChildViewById(rootView, id);
      if (topText4 == null) {
        break missingId;
      }

      id = R.id.topText5;
      TextView topText5 = ViewBindings.findChildViewById(rootView, id);
      if (topText5 == null) {
        break missingId;
      }

      // Casting throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityAlbumOrderDetailBinding((ConstraintLayout) rootView, actionText,
          bottomDivider, detailContainer, rvOrders, subtitleText, topPoster, topText1, topText2,
          topText3, topText4, topText5);
    }
    // getResourceName turns the int id into its package:type/entry form so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
