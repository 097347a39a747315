/*
 * Holds direct references to the fourteen child views of an inflated ConstraintLayout, so callers
 * can reach them without repeated lookups. A caller either calls inflate, which builds the view
 * tree from a layout resource and hands it to bind, or calls bind on a tree it already has. bind
 * looks up each view by id in a fixed order and builds the object only when all fourteen are
 * found. The first miss ends in a NullPointerException naming that id. All fields are final and
 * set once in the constructor, so a binding keeps the same views for its whole life.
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

public final class FragmentMine2Binding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the passed view to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Stores the given views without checking them. bind is the path that ensures each one was
   * found, so a caller who uses this directly must supply non-null views.
   */
  public FragmentMine2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextView titleText, @NonNull LinearLayout firstRow, @NonNull TextView subtitleText,
      @NonNull LinearLayout secondRow, @NonNull TextView countText, @NonNull TextView versionText,
      @NonNull View dividerView, @NonNull LinearLayout thirdRow, @NonNull TextView footerText,
      @NonNull LinearLayout fourthRow, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.firstRow = firstRow;
    this.subtitleText = subtitleText;
    this.secondRow = secondRow;
    this.countText = countText;
    this.versionText = versionText;
    this.dividerView = dividerView;
    this.thirdRow = thirdRow;
    this.footerText = footerText;
    this.fourthRow = fourthRow;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * this is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater even though attachToRoot is false, so the root's layout
    // params are built for that parent; attaching is then done by hand below, and only when asked.
    View root = inflater.inflate(2131492956, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called directly on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMine2Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup and breaks out on null. The order below fixes which id
    // is reported when several are missing: if both avatarImage and arrowImage are absent, the
    // message names the id tried for avatarImage.
    missingId: {
      id = 2131296378;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296414;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296462;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131296545;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296646;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131296797;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131296890;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = 2131296917;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131296918;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131297003;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131297058;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = 2131297173;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131297244;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131297296;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new FragmentMine2Binding((ConstraintLayout) rootView, avatarImage, titleText,
          firstRow, subtitleText, secondRow, countText, versionText, dividerView, thirdRow,
          footerText, fourthRow, topDivider, bottomDivider, arrowImage);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
