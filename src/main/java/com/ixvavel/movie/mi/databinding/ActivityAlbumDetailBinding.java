/*
 * Binds the views of the album detail layout to typed fields. inflate creates the layout and
 * passes its root to bind, which looks up thirteen views by id in a fixed order and throws on the
 * first one missing. The constructor stores each view under its layout name, stores most of them
 * again under a second name, and fetches one further image by id without checking it.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ActivityAlbumDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YstHorizontalRecyclerView rvAlbum;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView genreTagText;

  @NonNull
  public final TextView remarkTagText;

  @NonNull
  public final ImageView topPoster;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView topText3;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView topText4;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final YstHorizontalRecyclerView recyclerView;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView buyDescTv;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout priceParent;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final FrameLayout qrFl;

  @NonNull
  public final ImageView secondImageView;

  /**
   * Parameters come in the same order bind looks the views up. bottomDivider and topPoster are the
   * only looked-up views left without a second name.
   */
  public ActivityAlbumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull YstHorizontalRecyclerView rvAlbum, @NonNull TextView actionText,
      @NonNull View bottomDivider, @NonNull TextView genreTagText,
      @NonNull TextView remarkTagText, @NonNull ImageView topPoster,
      @NonNull ImageView ivAlbum, @NonNull TextView statusText,
      @NonNull LinearLayout statusContainer, @NonNull TextView topText3,
      @NonNull FrameLayout contentContainer, @NonNull TextView topText4,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rvAlbum = rvAlbum;
    this.actionText = actionText;
    this.bottomDivider = bottomDivider;
    this.genreTagText = genreTagText;
    this.remarkTagText = remarkTagText;
    this.topPoster = topPoster;
    this.ivAlbum = ivAlbum;
    this.statusText = statusText;
    this.statusContainer = statusContainer;
    this.topText3 = topText3;
    this.contentContainer = contentContainer;
    this.topText4 = topText4;
    this.titleText = titleText;
    // The views under the names the code uses.
    this.recyclerView = rvAlbum;
    this.coverIv = ivAlbum;
    this.firstTextView = titleText;
    this.sixthTextView = genreTagText;
    this.buyDescTv = remarkTagText;
    this.thirdTextView = topText3;
    this.fourthTextView = topText4;
    this.priceParent = statusContainer;
    this.fifthTextView = statusText;
    this.seventhTextView = actionText;
    this.qrFl = contentContainer;
    // The pay QR's image, inside the QR frame.
    this.secondImageView = rootView.findViewById(R.id.payQrIv);
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off here so bind gets the layout's own root. The view is added to parent
    // separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing id is reported below.
    int id;
    // A null lookup breaks out with id left at the view it searched for. For example, if
    // genreTagText is absent, the three lookups before it succeed, the fourth breaks, and the
    // exception below names genreTagText.
    missingId: {
      id = R.id.rvAlbum;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException at this assignment rather than being reported as missing.
      YstHorizontalRecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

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

      id = R.id.genreTagText;
      TextView genreTagText = ViewBindings.findChildViewById(rootView, id);
      if (genreTagText == null) {
        break missingId;
      }

      id = R.id.remarkTagText;
      TextView remarkTagText = ViewBindings.findChildViewById(rootView, id);
      if (remarkTagText == null) {
        break missingId;
      }

      id = R.id.topPoster;
      ImageView topPoster = ViewBindings.findChildViewById(rootView, id);
      if (topPoster == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.topText3;
      TextView topText3 = ViewBindings.findChildViewById(rootView, id);
      if (topText3 == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.topText4;
      TextView topText4 = ViewBindings.findChildViewById(rootView, id);
      if (topText4 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityAlbumDetailBinding((ConstraintLayout) rootView, rvAlbum, actionText,
          bottomDivider, genreTagText, remarkTagText, topPoster, ivAlbum, statusText,
          statusContainer, topText3, contentContainer, topText4, titleText);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
