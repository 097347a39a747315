/*
 * Wraps the main screen's inflated layout in typed fields. inflate builds R.layout.activity_main
 * and passes the root to bind. bind finds fifteen required children in a fixed order and throws
 * with the first missing id's name. The constructor stores each under its id-derived name and
 * gives nine of them a second name pointing at the same object. maskFl and brandIv come from
 * separate lookups on the root, outside bind's checks. Because the paired fields share references,
 * a view changed through one name changes for the other.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvavel.movie.mi.R;
import com.ixvavel.movie.mi.weiget.GradientView;
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GradientView gradientBackgroundView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Group rbTabs;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View userNameCheckpoint;

  @NonNull
  public final FrameLayout userPortrait;

  @NonNull
  public final YstHorizontalRecyclerView userRecyclerView;

  @NonNull
  public final FrameLayout userVipLayout;

  @NonNull
  public final LinearLayout vipCardLayout;

  @NonNull
  public final RoundedImageView vipImg;

  @NonNull
  public final LinearLayout vipLayoutRoot;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView vipTitle;

  /**
   * Same recycler view as userRecyclerView.
   */
  @NonNull
  public final YstHorizontalRecyclerView rvTitle;

  /**
   * Same Group as rbTabs.
   */
  @NonNull
  public final Group group;

  /**
   * Same ImageView as userAvatar.
   */
  @NonNull
  public final ImageView userAvatarIv;

  /**
   * Same ImageView as imageView, from the id imageView.
   */
  @NonNull
  public final ImageView imageBg;

  /**
   * Same LinearLayout as vipLayoutRoot.
   */
  @NonNull
  public final LinearLayout topParentLl;

  /**
   * A plain View, the same object as userNameCheckpoint.
   */
  @NonNull
  public final View divider;

  /**
   * Same TextView as userName.
   */
  @NonNull
  public final TextView secondTextView;

  /**
   * Same TextView as vipTitle.
   */
  @NonNull
  public final TextView thirdTextView;

  /**
   * Same FrameLayout as userVipLayout.
   */
  @NonNull
  public final FrameLayout vipContainer;

  /**
   * Found by id maskFl in the constructor, not by bind.
   */
  @NonNull
  public final FrameLayout maskFl;

  /**
   * Found by id brandIv in the constructor, not by bind.
   */
  @NonNull
  public final ImageView brandIv;

  /**
   * Arguments are positional and must follow bind's order; several share a type (ImageView,
   * TextView, FrameLayout, LinearLayout), so a swap would compile but store the wrong view.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView gradientBackgroundView, @NonNull ImageView imageView,
      @NonNull Group rbTabs, @NonNull TextView textView, @NonNull ImageView userAvatar,
      @NonNull TextView userName, @NonNull View userNameCheckpoint,
      @NonNull FrameLayout userPortrait, @NonNull YstHorizontalRecyclerView userRecyclerView,
      @NonNull FrameLayout userVipLayout, @NonNull LinearLayout vipCardLayout,
      @NonNull RoundedImageView vipImg, @NonNull LinearLayout vipLayoutRoot,
      @NonNull ViewPager2 viewPager, @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.gradientBackgroundView = gradientBackgroundView;
    this.imageView = imageView;
    this.rbTabs = rbTabs;
    this.textView = textView;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userNameCheckpoint = userNameCheckpoint;
    this.userPortrait = userPortrait;
    this.userRecyclerView = userRecyclerView;
    this.userVipLayout = userVipLayout;
    this.vipCardLayout = vipCardLayout;
    this.vipImg = vipImg;
    this.vipLayoutRoot = vipLayoutRoot;
    this.viewPager = viewPager;
    this.vipTitle = vipTitle;
    // The views under the names the code uses.
    this.rvTitle = userRecyclerView;
    this.group = rbTabs;
    this.userAvatarIv = userAvatar;
    this.imageBg = imageView;
    this.topParentLl = vipLayoutRoot;
    this.divider = userNameCheckpoint;
    this.secondTextView = userName;
    this.thirdTextView = vipTitle;
    this.vipContainer = userVipLayout;
    // These ids are searched directly in rootView's subtree, so they never appear in bind's
    // missing-view message.
    this.maskFl = rootView.findViewById(R.id.maskFl);
    this.brandIv = rootView.findViewById(R.id.brandIv);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView; inflation itself never attaches.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id ends the search; if userAvatar and vipImg are both absent, id is
    // R.id.userAvatar at the break and vipImg is never looked up.
    missingId: {
      id = R.id.gradientBackgroundView;
      GradientView gradientBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackgroundView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rbTabs;
      // findChildViewById is generic, so the declared Group type sets the cast; another view class
      // under rbTabs throws ClassCastException on this assignment.
      Group rbTabs = ViewBindings.findChildViewById(rootView, id);
      if (rbTabs == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameCheckpoint;
      View userNameCheckpoint = ViewBindings.findChildViewById(rootView, id);
      if (userNameCheckpoint == null) {
        break missingId;
      }

      id = R.id.userPortrait;
      FrameLayout userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      id = R.id.userRecyclerView;
      YstHorizontalRecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      id = R.id.userVipLayout;
      FrameLayout userVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (userVipLayout == null) {
        break missingId;
      }

      id = R.id.vipCardLayout;
      LinearLayout vipCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipCardLayout == null) {
        break missingId;
      }

      id = R.id.vipImg;
      RoundedImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vipLayoutRoot;
      LinearLayout vipLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (vipLayoutRoot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipTitle;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, gradientBackgroundView, imageView,
          rbTabs, textView, userAvatar, userName, userNameCheckpoint, userPortrait, userRecyclerView,
          userVipLayout, vipCardLayout, vipImg, vipLayoutRoot, viewPager, vipTitle);
    }
    // The package:type/name form from getResourceName names the exact missing id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
