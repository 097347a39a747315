/*
 * Holds direct references to the views of one inflated screen layout, so callers can reach them
 * without calling findViewById. The static inflate methods build the view tree and hand its root
 * to bind. bind looks up seventeen child views by id, stops at the first one it cannot find and
 * reports that view's resource name in a NullPointerException. Otherwise bind passes all seventeen
 * views to the constructor. The constructor also stores ten of those views a second time under
 * other field names, so each such pair of fields points at one view object.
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

import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

/**
 * Every field is final and set once in the constructor; the ten fields declared after
 * vipTimeTypeImage get no view of their own but repeat views held by earlier fields.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final YstVerticalRecyclerView recyclerView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Group vipGroup;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final ImageView payQrImage;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final View splitView;

  @NonNull
  public final FrameLayout surfaceView;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView vipIconText;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final TextView vipTimeText;

  @NonNull
  public final ImageView vipTimeTypeImage;

  /**
   * Holds the same ImageView as payQrImage, so loading an image through either field changes one
   * view.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView tipText;

  /**
   * This is the priceText view under another name; text set through expireTv replaces text set
   * through priceText, and the reverse.
   */
  @NonNull
  public final TextView expireTv;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView priceTv2;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views it is given without checking them for null; bind calls it only after all
   * seventeen lookups succeeded, and passes them in exactly this parameter order.
   */
  public ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementText,
      @NonNull ImageView backImage, @NonNull ImageView closeImage,
      @NonNull YstVerticalRecyclerView recyclerView, @NonNull TextView priceText,
      @NonNull Group vipGroup, @NonNull TextView nameText, @NonNull LinearLayout payLayout,
      @NonNull ImageView payQrImage, @NonNull TextView payTypeText, @NonNull View splitView,
      @NonNull FrameLayout surfaceView, @NonNull TextView tipsText, @NonNull TextView vipIconText,
      @NonNull ImageView vipImage, @NonNull TextView vipTimeText,
      @NonNull ImageView vipTimeTypeImage) {
    this.rootView = rootView;
    this.agreementText = agreementText;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.priceText = priceText;
    this.vipGroup = vipGroup;
    this.nameText = nameText;
    this.payLayout = payLayout;
    this.payQrImage = payQrImage;
    this.payTypeText = payTypeText;
    this.splitView = splitView;
    this.surfaceView = surfaceView;
    this.tipsText = tipsText;
    this.vipIconText = vipIconText;
    this.vipImage = vipImage;
    this.vipTimeText = vipTimeText;
    this.vipTimeTypeImage = vipTimeTypeImage;
    // The views under the names the code uses.
    this.iconImage = payQrImage;
    this.contentFrame = surfaceView;
    this.noteText = tipsText;
    this.tipText = vipTimeText;
    this.expireTv = priceText;
    this.avatarIv = backImage;
    this.group = vipGroup;
    this.priceTv2 = payTypeText;
    this.subtitleText = vipIconText;
    this.titleText = agreementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(2131492914, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296352;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = 2131296378;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131296407;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131296474;
      YstVerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131296594;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131296636;
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      id = 2131296921;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131296940;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = 2131296941;
      ImageView payQrImage = ViewBindings.findChildViewById(rootView, id);
      if (payQrImage == null) {
        break missingId;
      }

      id = 2131296970;
      TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      id = 2131297009;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = 2131297028;
      FrameLayout surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = 2131297029;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = 2131297057;
      TextView vipIconText = ViewBindings.findChildViewById(rootView, id);
      if (vipIconText == null) {
        break missingId;
      }

      id = 2131297296;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = 2131297299;
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeText == null) {
        break missingId;
      }

      id = 2131297302;
      ImageView vipTimeTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeTypeImage == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityVipBinding((ConstraintLayout) rootView, agreementText, backImage,
          closeImage, recyclerView, priceText, vipGroup, nameText, payLayout, payQrImage,
          payTypeText, splitView, surfaceView, tipsText, vipIconText, vipImage, vipTimeText,
          vipTimeTypeImage);
    }
    // Turns the id left by the failed lookup into its resource name for the message; if only the
    // first view is missing, the message names agreementText's id, and getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
