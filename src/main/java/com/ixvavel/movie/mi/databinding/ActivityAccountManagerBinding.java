/*
 * Binds the views of the account manager screen's layout to typed fields. inflate creates the
 * layout and hands its root to bind, which looks up seven views by id and fails fast on the first
 * missing one. The constructor then stores each view under its layout name and, for five of them,
 * again under a second name.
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

import com.ixvavel.movie.mi.R;

public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView menuRow1Title;

  @NonNull
  public final TextView menuRow2Title;

  @NonNull
  public final TextView menuRow3Title;

  @NonNull
  public final TextView menuRow4Title;

  @NonNull
  public final TextView menuRow5Title;

  @NonNull
  public final TextView menuRow6Title;

  /** The rows under the names AccountManagerActivity uses. */
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView bindWxTv;

  @NonNull
  public final TextView logoutTv;

  /**
   * Both names of a pair point at the same view object, so a change made through avatarIv also
   * shows through ivAvatar. menuRow3Title and menuRow4Title get no second name.
   */
  public ActivityAccountManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView menuRow1Title,
      @NonNull TextView menuRow2Title, @NonNull TextView menuRow3Title,
      @NonNull TextView menuRow4Title, @NonNull TextView menuRow5Title,
      @NonNull TextView menuRow6Title) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.menuRow1Title = menuRow1Title;
    this.menuRow2Title = menuRow2Title;
    this.menuRow3Title = menuRow3Title;
    this.menuRow4Title = menuRow4Title;
    this.menuRow5Title = menuRow5Title;
    this.menuRow6Title = menuRow6Title;
    this.avatarIv = ivAvatar;
    this.nicknameTv = menuRow1Title;
    this.mobileTv = menuRow2Title;
    this.bindWxTv = menuRow5Title;
    this.logoutTv = menuRow6Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are ignored and the view
   * is returned unattached.
   */
  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off so the returned view is the layout's own root, which bind needs. The
    // view is added separately, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it searched for,
    // skipping the constructor call.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.menu_row1_title;
      TextView menuRow1Title = ViewBindings.findChildViewById(rootView, id);
      if (menuRow1Title == null) {
        break missingId;
      }

      id = R.id.menu_row2_title;
      TextView menuRow2Title = ViewBindings.findChildViewById(rootView, id);
      if (menuRow2Title == null) {
        break missingId;
      }

      id = R.id.menu_row3_title;
      TextView menuRow3Title = ViewBindings.findChildViewById(rootView, id);
      if (menuRow3Title == null) {
        break missingId;
      }

      id = R.id.menu_row4_title;
      TextView menuRow4Title = ViewBindings.findChildViewById(rootView, id);
      if (menuRow4Title == null) {
        break missingId;
      }

      id = R.id.menu_row5_title;
      TextView menuRow5Title = ViewBindings.findChildViewById(rootView, id);
      if (menuRow5Title == null) {
        break missingId;
      }

      id = R.id.menu_row6_title;
      TextView menuRow6Title = ViewBindings.findChildViewById(rootView, id);
      if (menuRow6Title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAccountManagerBinding((ConstraintLayout) rootView, ivAvatar,
          menuRow1Title, menuRow2Title, menuRow3Title, menuRow4Title, menuRow5Title,
          menuRow6Title);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact view,
    // for example one ending in id/menu_row3_title when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
