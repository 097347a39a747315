/*
 * Holds typed references to sixteen child views of a dialog layout rooted in a RelativeLayout, so
 * callers reach each view as a field instead of searching by id. Both inflate overloads build the
 * view tree detached and pass it to bind. bind finds every child by id and either returns a filled
 * binding or throws, naming the first id that is absent. Two extra fields, ivPoster and
 * qrcodeHintLl, point at the same objects as iconFour and buttonLayout, so a change made through
 * one name shows through the other.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSingleBuyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout qrcodeHintLl;

  /**
   * Parameters follow bind's lookup order rather than the field order; many share a type, so a
   * caller building the binding directly could swap, say, priceText and originalPriceText without
   * a compile error.
   */
  public DialogSingleBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView topText, @NonNull RelativeLayout topLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull ImageView iconFive,
      @NonNull View dividerView, @NonNull TextView contentText,
      @NonNull LinearLayout buttonLayout, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull TextView discountText,
      @NonNull TextView descriptionText, @NonNull TextView noteText) {
    this.rootLayout = rootView;
    this.topText = topText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.dividerView = dividerView;
    this.contentText = contentText;
    this.buttonLayout = buttonLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.descriptionText = descriptionText;
    this.noteText = noteText;
    // The views under their ids' names, which the code uses.
    this.ivPoster = iconFour;
    this.qrcodeHintLl = buttonLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The field is final, so every call returns the same root that was given to the constructor.
    return rootLayout;
  }

  @NonNull
  public static DialogSingleBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater.inflate returns the parent, not the new
    // view, when it attaches; passing the parent still lets the root's layout params be read for
    // that container.
    View root = inflater.inflate(2131492945, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below, with id still set to the failing lookup;
    // if both noteText and topText are missing, only topText's id is reported because it is
    // checked first.
    missingId: {
      id = 2131296448;
      // findChildViewById returns null when no child has this id; a child with this id but another
      // class is not null and instead throws ClassCastException at this assignment.
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = 2131296449;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131296450;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131296513;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131296722;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131296728;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131296733;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131296735;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131296810;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131296922;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131296987;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131297221;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131297226;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = 2131297233;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131297237;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131297238;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Reached only after all sixteen children were found; the RelativeLayout cast then fails
      // with ClassCastException if the layout's root is of another class.
      return new DialogSingleBuyBinding((RelativeLayout) rootView, topText, topLayout, bottomLayout,
          iconOne, iconTwo, iconThree, iconFour, iconFive, dividerView, contentText, buttonLayout,
          priceText, originalPriceText, discountText, descriptionText, noteText);
    }
    // getResourceName maps the failing id to its full resource name for the message; an id unknown
    // to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
