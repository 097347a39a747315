/*
 * Binds the seven child views of one inflated dialog layout to final fields. inflate builds the
 * tree and hands its root to bind. bind looks each view up by id and throws NullPointerException
 * with the resource name of the first id not found. Otherwise bind passes the views to the
 * constructor in declaration order. No field here repeats another field's view.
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

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView appUpdateBtn;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView pppUrlText;

  @NonNull
  public final TextView pppVersion;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView tipsText;

  /**
   * Stores the views unchecked; bind calls it only after all seven lookups succeeded.
   */
  public DialogAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appTitle,
      @NonNull TextView appUpdateBtn, @NonNull View line2,
      @NonNull TextView pppUrlText, @NonNull TextView pppVersion, @NonNull ImageView qrImage,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.appUpdateBtn = appUpdateBtn;
    this.line2 = line2;
    this.pppUrlText = pppUrlText;
    this.pppVersion = pppVersion;
    this.qrImage = qrImage;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind needs; parent
    // only supplies LayoutParams, and the root is added by hand when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(2131492934, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296274;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = 2131296275;
      TextView appUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateBtn == null) {
        break missingId;
      }

      id = 2131296387;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = 2131296466;
      TextView pppUrlText = ViewBindings.findChildViewById(rootView, id);
      if (pppUrlText == null) {
        break missingId;
      }

      id = 2131296597;
      TextView pppVersion = ViewBindings.findChildViewById(rootView, id);
      if (pppVersion == null) {
        break missingId;
      }

      id = 2131296986;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = 2131297185;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogAboutBinding((ConstraintLayout) rootView, appTitle, appUpdateBtn,
          line2, pppUrlText, pppVersion, qrImage, tipsText);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
