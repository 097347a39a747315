/*
 * Binds a layout with a ConstraintLayout root whose nineteen child views are all required, and
 * gives many of them a second field name. inflate creates the tree without attaching, adds it to
 * the parent only on request, and passes the root to bind. bind finds each child by id in a fixed
 * order and, if every lookup succeeds, hands them to the constructor, which stores them and then
 * points a second set of fields at the same view objects. A missing child stops the search and
 * raises a NullPointerException naming its resource.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTitleDescBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the passed view to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The fields from badgeTextView to watchStateTextView each get the view bind found under one id,
   * except tagLayout, which the constructor sets to the same view as actionLayout.
   */
  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final LinearLayout badgeView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final ImageView actionIconView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final TextView subDesc;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final TextView tagDescTextView;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagTitleTextView;

  @NonNull
  public final TextView movieDetailTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final LinearLayout movieDetailLayout;

  @NonNull
  public final TextView watchStateTextView;

  /**
   * From durationText to vipLl no field holds a view of its own: each is a second reference to one
   * of the views above, so durationText and movieDetailTextView are the same TextView and text set
   * through either shows in both.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView actorsTv;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView albumBuyTv;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final LinearLayout singleBuyLl;

  @NonNull
  public final LinearLayout albumBuyLl;

  @NonNull
  public final LinearLayout vipLl;

  public ItemTitleDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeTextView, @NonNull TextView detailTextView,
      @NonNull LinearLayout badgeView, @NonNull TextView durationTextView,
      @NonNull TextView ratingTextView, @NonNull TextView scoreTextView,
      @NonNull ImageView actionIconView, @NonNull LinearLayout actionLayout,
      @NonNull TextView actionTextView, @NonNull TextView subDesc,
      @NonNull LinearLayout detailView, @NonNull TextView tagDescTextView,
      @NonNull LinearLayout tagLayout, @NonNull TextView tagTitleTextView,
      @NonNull TextView movieDetailTextView, @NonNull TextView titleTextView,
      @NonNull ImageView coverImageView, @NonNull LinearLayout movieDetailLayout,
      @NonNull TextView watchStateTextView) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
    this.detailTextView = detailTextView;
    this.badgeView = badgeView;
    this.durationTextView = durationTextView;
    this.ratingTextView = ratingTextView;
    this.scoreTextView = scoreTextView;
    this.actionIconView = actionIconView;
    this.actionLayout = actionLayout;
    this.actionTextView = actionTextView;
    this.subDesc = subDesc;
    this.detailView = detailView;
    this.tagDescTextView = tagDescTextView;
    // tagLayout is the collect entry (collectionLl), as the holder uses it; singleBuyLl is below.
    this.tagLayout = actionLayout;
    this.tagTitleTextView = tagTitleTextView;
    this.movieDetailTextView = movieDetailTextView;
    this.titleTextView = titleTextView;
    this.coverImageView = coverImageView;
    this.movieDetailLayout = movieDetailLayout;
    this.watchStateTextView = watchStateTextView;
    // The views under their ids' names, which the code uses.
    this.durationText = movieDetailTextView;
    this.countText = scoreTextView;
    this.actorsTv = badgeTextView;
    this.subtitleText = subDesc;
    this.badgeText = tagDescTextView;
    this.badgeLayout = detailView;
    this.ratingText = titleTextView;
    // scoreText is ratingTextView, not scoreTextView, which countText holds, so the names
    // scoreText and scoreTextView reach different views.
    this.scoreText = ratingTextView;
    this.infoText = durationTextView;
    this.albumBuyTv = detailTextView;
    this.tagText = actionTextView;
    this.coverImage = actionIconView;
    this.actionText = watchStateTextView;
    this.iconImage = coverImageView;
    this.tagTv = tagTitleTextView;
    // Inside the constructor a bare name means the parameter, not the field, so singleBuyLl gets
    // the view bind found for tagLayout, while the field tagLayout holds actionLayout.
    this.singleBuyLl = tagLayout;
    this.albumBuyLl = badgeView;
    this.vipLl = movieDetailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so attachment happens at
    // most once, through addView; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(2131493027, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleDescBinding bind(@NonNull View rootView) {
    int id;
    // Looks the children up in a fixed order, storing each id first; the first null breaks out of
    // the labeled block with id still holding that lookup's id, e.g. if badgeTextView and
    // detailTextView are found but badgeView is not, the exception names the third id. Nothing
    // after the missing view is searched.
    missingId: {
      id = 2131296339;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = 2131296354;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = 2131296355;
      LinearLayout badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = 2131296358;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = 2131296400;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = 2131296427;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = 2131296461;
      ImageView actionIconView = ViewBindings.findChildViewById(rootView, id);
      if (actionIconView == null) {
        break missingId;
      }

      id = 2131296462;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131296463;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = 2131296505;
      TextView subDesc = ViewBindings.findChildViewById(rootView, id);
      if (subDesc == null) {
        break missingId;
      }

      id = 2131296956;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = 2131296959;
      TextView tagDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagDescTextView == null) {
        break missingId;
      }

      // This lookup must succeed even though the tagLayout field does not keep its result; the
      // view reaches the binding only as singleBuyLl.
      id = 2131297068;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = 2131297110;
      TextView tagTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTitleTextView == null) {
        break missingId;
      }

      id = 2131297185;
      TextView movieDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailTextView == null) {
        break missingId;
      }

      id = 2131297198;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = 2131297296;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = 2131297297;
      LinearLayout movieDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailLayout == null) {
        break missingId;
      }

      id = 2131297301;
      TextView watchStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (watchStateTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemTitleDescBinding((ConstraintLayout) rootView, badgeTextView, detailTextView,
          badgeView, durationTextView, ratingTextView, scoreTextView, actionIconView, actionLayout,
          actionTextView, subDesc, detailView, tagDescTextView, tagLayout, tagTitleTextView,
          movieDetailTextView, titleTextView, coverImageView, movieDetailLayout,
          watchStateTextView);
    }
    // getResourceName turns the id into its package:type/name form for the message, which is then
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
