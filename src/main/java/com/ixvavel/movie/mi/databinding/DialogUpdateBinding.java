/*
 * Maps a ConstraintLayout-rooted layout onto final fields: an icon, a close image, a badge image,
 * title and version texts, three numbered texts, a footer, a divider and two LinearLayouts.
 * Inflate builds the tree detached and passes it to bind. bind checks twelve children by id, one
 * after another, and builds the binding only if all of them exist. The fields are set once in the
 * constructor, and getRoot always returns the same root.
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

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View dividerView;

  /**
   * Parameter order matches the lookup order in bind, not the field declarations; textOne, textTwo
   * and textThree share a type, so a swapped argument would compile and show text in the wrong
   * place.
   */
  public DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView versionText, @NonNull ImageView closeImage, @NonNull View dividerView,
      @NonNull ImageView badgeImage, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull LinearLayout buttonLayout,
      @NonNull TextView footerText) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.versionText = versionText;
    this.closeImage = closeImage;
    this.dividerView = dividerView;
    this.badgeImage = badgeImage;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.buttonLayout = buttonLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned root the inflated view; with
    // true, LayoutInflater would return the parent, and bind would search and cast the parent
    // instead.
    View root = inflater.inflate(2131492947, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, so a layout missing both textOne and footerText reports only
    // textOne's id, because textOne is checked earlier.
    missingId: {
      id = 2131296387;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296438;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296475;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296588;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = 2131296717;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131296783;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131296801;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297050;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297070;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131297185;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131297257;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131297266;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // All twelve children were found, so the only remaining failure is a root that is not a
      // ConstraintLayout, which throws ClassCastException.
      return new DialogUpdateBinding((ConstraintLayout) rootView, iconImage, contentLayout,
          titleText, versionText, closeImage, dividerView, badgeImage, textOne, textTwo, textThree,
          buttonLayout, footerText);
    }
    // If the failing id does not exist in these resources, getResourceName throws
    // Resources.NotFoundException, and that replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
