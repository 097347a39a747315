/*
 * Binds the profile header, a LinearLayout holding a BabyInfoView, a DataStatisticsView and an
 * avatar image. inflate creates the layout detached, optionally attaches it, and passes it to
 * bind. bind requires the three children in order and throws a NullPointerException naming the
 * first missing id. ivRecommend is the same ImageView as userAvatarImage.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;
import com.ixvavel.movie.mi.model.main.view.BabyInfoView;
import com.ixvavel.movie.mi.model.main.view.DataStatisticsView;

public final class ViewMineHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BabyInfoView babyInfoView;

  @NonNull
  public final DataStatisticsView dataStatisticsView;

  @NonNull
  public final ImageView userAvatarImage;

  @NonNull
  public final ImageView ivRecommend;

  public ViewMineHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BabyInfoView babyInfoView, @NonNull DataStatisticsView dataStatisticsView,
      @NonNull ImageView userAvatarImage) {
    this.rootView = rootView;
    this.babyInfoView = babyInfoView;
    this.dataStatisticsView = dataStatisticsView;
    this.userAvatarImage = userAvatarImage;
    // The views under the names the code uses.
    this.ivRecommend = userAvatarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent adds the root to parent after inflation and requires parent to be
   * non-null.
   */
  @NonNull
  public static ViewMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.baby_info_view;
      // findChildViewById is generic, so its result takes the local variable's type. A view with
      // this id of another class throws ClassCastException at this assignment.
      BabyInfoView babyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoView == null) {
        break missingId;
      }

      id = R.id.data_statistics_view;
      DataStatisticsView dataStatisticsView = ViewBindings.findChildViewById(rootView, id);
      if (dataStatisticsView == null) {
        break missingId;
      }

      id = R.id.user_avatar_image;
      ImageView userAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImage == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a missing child is reported before a root of the
      // wrong type.
      return new ViewMineHeaderBinding((LinearLayout) rootView, babyInfoView, dataStatisticsView,
          userAvatarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
