/*
 * Binds the baby-info card layout. inflate creates it detached, optionally adds it to a parent,
 * and passes it to bind. bind checks eight required children in order and casts the root to
 * ConstraintLayout only after all are found. The first missing child makes bind throw a
 * NullPointerException naming its id.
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

public final class ViewMineBabyInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyAvatarView;

  @NonNull
  public final ImageView babyBadgeImage;

  @NonNull
  public final ImageView babyIconImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView tvGenderText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final ImageView ivEditInfo;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameText;

  /**
   * Besides storing the eight checked views, the constructor fills three alias fields. It also
   * looks up ivEditInfo with findViewById on the root; that is the only field that bind does not
   * check.
   */
  public ViewMineBabyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView babyAvatarView, @NonNull ImageView babyBadgeImage,
      @NonNull ImageView babyIconImage, @NonNull ImageView editImage,
      @NonNull ImageView shareImage, @NonNull TextView tvGenderText, @NonNull TextView ageText,
      @NonNull TextView birthdayText) {
    this.rootView = rootView;
    this.babyAvatarView = babyAvatarView;
    this.babyBadgeImage = babyBadgeImage;
    this.babyIconImage = babyIconImage;
    this.editImage = editImage;
    this.shareImage = shareImage;
    this.tvGenderText = tvGenderText;
    this.ageText = ageText;
    this.birthdayText = birthdayText;
    // The views under the names the code uses.
    this.ivEditInfo = rootView.findViewById(R.id.iv_edit_info);
    this.badgeImage = babyBadgeImage;
    this.avatarView = babyAvatarView;
    // nameText is the same view as tvGenderText, and badgeImage and avatarView are babyBadgeImage
    // and babyAvatarView. Text or images set through either name land on one view.
    this.nameText = tvGenderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false the root stays detached and the caller adds it. A true value
   * requires a non-null parent.
   */
  @NonNull
  public static ViewMineBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mine_baby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineBabyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.baby_avatar_view;
      ImageView babyAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (babyAvatarView == null) {
        break missingId;
      }

      id = R.id.baby_badge_image;
      ImageView babyBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (babyBadgeImage == null) {
        break missingId;
      }

      id = R.id.baby_icon_image;
      ImageView babyIconImage = ViewBindings.findChildViewById(rootView, id);
      if (babyIconImage == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.tv_gender_text;
      TextView tvGenderText = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderText == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      // birthdayText is taken from the tv_text id, so when that child is absent the exception
      // names tv_text.
      id = R.id.tv_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ViewMineBabyInfoBinding((ConstraintLayout) rootView, babyAvatarView,
          babyBadgeImage, babyIconImage, editImage, shareImage, tvGenderText, ageText, birthdayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
