/*
 * Gives typed access to the views of one inflated dialog layout. inflate builds the tree and
 * passes its root to bind, which finds thirteen child views by id in a fixed order. bind throws
 * NullPointerException naming the first id it cannot find, and otherwise calls the constructor.
 * The constructor keeps nine of those views a second time under other field names, so code may
 * reach one view through two fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

/**
 * All fields are final; the nine declared from closeImage onward are filled with views already
 * held by earlier fields.
 */
public final class DialogAblumBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YstHorizontalRecyclerView albumRecycler;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView payMoneyText;

  @NonNull
  public final TextView payMoneyText2;

  @NonNull
  public final ImageView payQrImage;

  @NonNull
  public final ImageView payTypeImage;

  @NonNull
  public final TextView payTypeSelectText;

  @NonNull
  public final LinearLayout payTypeSelectView;

  @NonNull
  public final TextView qrTipsText;

  @NonNull
  public final FrameLayout surfaceView;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView tipsText2;

  /**
   * closeImage is the payTypeImage view, so a visibility change made through closeImage also shows
   * on payTypeImage.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /**
   * countText is qrTipsText; text written through either field lands in one TextView.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView buyText;

  /**
   * Arguments are stored unchecked; bind supplies them in exactly this order, and only after all
   * thirteen lookups passed.
   */
  public DialogAblumBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull YstHorizontalRecyclerView albumRecycler, @NonNull TextView albumTitle,
      @NonNull View line2, @NonNull TextView payMoneyText, @NonNull TextView payMoneyText2,
      @NonNull ImageView payQrImage, @NonNull ImageView payTypeImage,
      @NonNull TextView payTypeSelectText, @NonNull LinearLayout payTypeSelectView,
      @NonNull TextView qrTipsText, @NonNull FrameLayout surfaceView, @NonNull TextView tipsText,
      @NonNull TextView tipsText2) {
    this.rootView = rootView;
    this.albumRecycler = albumRecycler;
    this.albumTitle = albumTitle;
    this.line2 = line2;
    this.payMoneyText = payMoneyText;
    this.payMoneyText2 = payMoneyText2;
    this.payQrImage = payQrImage;
    this.payTypeImage = payTypeImage;
    this.payTypeSelectText = payTypeSelectText;
    this.payTypeSelectView = payTypeSelectView;
    this.qrTipsText = qrTipsText;
    this.surfaceView = surfaceView;
    this.tipsText = tipsText;
    this.tipsText2 = tipsText2;
    // The views under their ids' names, which the code uses.
    this.closeImage = payTypeImage;
    this.contentFrame = surfaceView;
    this.bottomLayout = payTypeSelectView;
    this.coverIv = payQrImage;
    this.tipText = albumTitle;
    this.titleText = tipsText;
    this.priceText = tipsText2;
    this.countText = qrTipsText;
    this.buyText = payMoneyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAblumBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAblumBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get LayoutParams and adds the root by hand afterwards, so
    // bind gets the layout root even when attaching; with attachToParent true and parent null, the
    // addView call throws NullPointerException.
    View root = inflater.inflate(2131492933, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAblumBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296356;
      YstHorizontalRecyclerView albumRecycler = ViewBindings.findChildViewById(rootView, id);
      if (albumRecycler == null) {
        break missingId;
      }

      id = 2131296357;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = 2131296396;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = 2131296411;
      TextView payMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyText == null) {
        break missingId;
      }

      id = 2131296413;
      TextView payMoneyText2 = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyText2 == null) {
        break missingId;
      }

      id = 2131296487;
      ImageView payQrImage = ViewBindings.findChildViewById(rootView, id);
      if (payQrImage == null) {
        break missingId;
      }

      id = 2131296941;
      ImageView payTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (payTypeImage == null) {
        break missingId;
      }

      id = 2131296967;
      TextView payTypeSelectText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeSelectText == null) {
        break missingId;
      }

      id = 2131296968;
      LinearLayout payTypeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeSelectView == null) {
        break missingId;
      }

      id = 2131296969;
      TextView qrTipsText = ViewBindings.findChildViewById(rootView, id);
      if (qrTipsText == null) {
        break missingId;
      }

      id = 2131296985;
      FrameLayout surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = 2131297185;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = 2131297206;
      TextView tipsText2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsText2 == null) {
        break missingId;
      }

      // Reached only if none of the thirteen lookups returned null.
      return new DialogAblumBuyBinding((ConstraintLayout) rootView, albumRecycler, albumTitle,
          line2, payMoneyText, payMoneyText2, payQrImage, payTypeImage, payTypeSelectText,
          payTypeSelectView, qrTipsText, surfaceView, tipsText, tipsText2);
    }
    // The message carries the resource name of the failed id; if albumRecycler's view is absent,
    // it is named even when other views are missing too, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
