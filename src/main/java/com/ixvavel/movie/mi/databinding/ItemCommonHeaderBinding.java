/*
 * Binds the nine child views of a ConstraintLayout root and exposes five more fields that are
 * second names for some of them. inflate builds the tree and hands it to bind. bind looks up the
 * nine ids in a fixed order and builds the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The constructor sets the nine direct fields
 * and then the five aliases from them, so every field refers to a view that bind found.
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

import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ItemCommonHeaderBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final YstHorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView badgeText;

  /**
   * Each of the five fields from here down shares an object with a field above, with the names
   * crossing: subtitleTv is descText, descTv is nameText, titleIv is iconImage, titleTv is
   * badgeText and tagTv is timeText. Setting text through one name shows through the other.
   */
  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tagTv;

  /**
   * Takes only the nine looked-up views. A caller who constructs it directly must pass non-null
   * views, since no check is made here.
   */
  public ItemCommonHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull TextView moreText,
      @NonNull YstHorizontalRecyclerView recyclerView, @NonNull TextView nameText,
      @NonNull TextView descText, @NonNull TextView timeText, @NonNull ImageView iconImage,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.moreText = moreText;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.descText = descText;
    this.timeText = timeText;
    this.iconImage = iconImage;
    this.badgeText = badgeText;
    // The views under the names the code uses.
    this.subtitleTv = descText;
    this.descTv = nameText;
    this.titleIv = iconImage;
    this.titleTv = badgeText;
    this.tagTv = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to it afterwards if attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(2131492958, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296339;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296387;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131296427;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // ItemCommonBinding looks up this same id for its list, so both layouts use one id for that
      // view.
      id = 2131296474;
      YstHorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131296505;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131297106;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = 2131297110;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297182;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297185;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemCommonHeaderBinding((ConstraintLayout) rootView, titleText, dividerView,
          moreText, recyclerView, nameText, descText, timeText, iconImage, badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
