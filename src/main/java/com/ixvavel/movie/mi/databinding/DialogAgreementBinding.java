/*
 * Binds the views of one inflated dialog layout whose root is a RelativeLayout. inflate builds the
 * tree and passes the root to bind, which looks up eleven views by id and throws
 * NullPointerException naming the first one absent. Otherwise bind casts the root to
 * RelativeLayout and calls the constructor. The constructor also stores five of those views under
 * second field names. titleText is found with the same id as contentText, so several fields share
 * one view object.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout boxLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView negativeText;

  @NonNull
  public final ImageView positiveImage;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView firstLinkText;

  @NonNull
  public final TextView secondLinkText;

  @NonNull
  public final FrameLayout linkLayout;

  @NonNull
  public final TextView titleText;

  /**
   * bodyText is the negativeText view; changes made through one field show through the other.
   */
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final FrameLayout backLayout;

  /**
   * linkText is secondLinkText, not firstLinkText.
   */
  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView agreeText;

  /**
   * Stores the views without null checks; bind calls it only once every lookup has found a view.
   */
  public DialogAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout boxLayout, @NonNull TextView contentText,
      @NonNull ImageView iconImage, @NonNull RelativeLayout layout, @NonNull TextView negativeText,
      @NonNull ImageView positiveImage, @NonNull TextView positiveText,
      @NonNull TextView firstLinkText, @NonNull TextView secondLinkText,
      @NonNull FrameLayout linkLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.layout = layout;
    this.negativeText = negativeText;
    this.positiveImage = positiveImage;
    this.positiveText = positiveText;
    this.firstLinkText = firstLinkText;
    this.secondLinkText = secondLinkText;
    this.linkLayout = linkLayout;
    this.titleText = titleText;
    // The views under the names the code uses.
    this.bodyText = negativeText;
    this.footerFrame = linkLayout;
    this.backLayout = boxLayout;
    this.linkText = secondLinkText;
    this.agreeText = positiveText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent, while
    // inflate still returns the root itself for bind; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(2131492936, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296350;
      FrameLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      id = 2131296351;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131296380;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296477;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296590;
      TextView negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = 2131296801;
      ImageView positiveImage = ViewBindings.findChildViewById(rootView, id);
      if (positiveImage == null) {
        break missingId;
      }

      id = 2131296971;
      TextView positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      id = 2131296982;
      TextView firstLinkText = ViewBindings.findChildViewById(rootView, id);
      if (firstLinkText == null) {
        break missingId;
      }

      id = 2131296983;
      TextView secondLinkText = ViewBindings.findChildViewById(rootView, id);
      if (secondLinkText == null) {
        break missingId;
      }

      id = 2131296984;
      FrameLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      // titleText is the agree button (agree_tv), as AgreementDialog uses it.
      id = 2131296351;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new DialogAgreementBinding((RelativeLayout) rootView, boxLayout, contentText, iconImage,
          layout, negativeText, positiveImage, positiveText, firstLinkText, secondLinkText,
          linkLayout, titleText);
    }
    // The message uses the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
