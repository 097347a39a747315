/*
 * Binds a layout holding a video view, a large image view, images and many text views: inflate
 * expands it and passes the root to bind, which requires fourteen children by id in a fixed order
 * and hands them to the constructor. The constructor stores ten of them again under second names,
 * and it looks up three more, the link views, itself with findViewById through the app's R ids.
 * The root must be a ConstraintLayout, and any of the fourteen missing ends bind with an exception
 * naming it.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.weiget.largeimage.LargeImageView;
import com.ixvavel.playercore.YstVideoView;

public final class ActivityProduct2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView makeDetailIntroText;

  @NonNull
  public final TextView makeDetailTagText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView skuCountText;

  @NonNull
  public final TextView skuDetailIntroText;

  @NonNull
  public final LargeImageView skuDetailLargeImage;

  @NonNull
  public final ImageView skuDetailTagImage;

  @NonNull
  public final TextView skuDetailTagText;

  /**
   * ystVideoView and videoView are one YstVideoView from the player core package.
   */
  @NonNull
  public final YstVideoView ystVideoView;

  @NonNull
  public final YstVideoView videoView;

  @NonNull
  public final LargeImageView productDescIv;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView markedPriceTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final ImageView productIv;

  /**
   * personInfo, serviceAgreement and vipInfo are filled in the constructor rather than by bind, so
   * they are looked up even when the constructor is called directly.
   */
  @NonNull
  public final TextView personInfo;

  @NonNull
  public final TextView serviceAgreement;

  @NonNull
  public final TextView vipInfo;

  /**
   * Fifteen parameters in bind's lookup order, eight of them TextView; swapping two TextView
   * arguments still compiles but puts the wrong text in each field.
   */
  public ActivityProduct2Binding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull TextView badgeText, @NonNull ImageView coverImage, @NonNull FrameLayout coverFrame,
      @NonNull TextView makeDetailIntroText, @NonNull TextView makeDetailTagText,
      @NonNull TextView skuDetailIntroText, @NonNull LargeImageView skuDetailLargeImage,
      @NonNull TextView skuDetailTagText, @NonNull ImageView skuDetailTagImage,
      @NonNull TextView priceText, @NonNull TextView skuCountText, @NonNull TextView nameText,
      @NonNull YstVideoView ystVideoView) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.coverFrame = coverFrame;
    this.coverImage = coverImage;
    this.dividerView = dividerView;
    this.makeDetailIntroText = makeDetailIntroText;
    this.makeDetailTagText = makeDetailTagText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.skuCountText = skuCountText;
    this.skuDetailIntroText = skuDetailIntroText;
    this.skuDetailLargeImage = skuDetailLargeImage;
    this.skuDetailTagImage = skuDetailTagImage;
    this.skuDetailTagText = skuDetailTagText;
    this.ystVideoView = ystVideoView;
    // The views under the names the code uses.
    this.videoView = ystVideoView;
    this.productDescIv = skuDetailLargeImage;
    this.bgView = dividerView;
    this.markedPriceTv = makeDetailIntroText;
    this.tagTv = skuCountText;
    this.descTv = skuDetailTagText;
    this.tipTv = nameText;
    // priceTv aliases skuDetailIntroText, not priceText, and tagTv aliases skuCountText; go by
    // these lines, not the names.
    this.priceTv = skuDetailIntroText;
    this.codeIv = coverImage;
    this.productIv = skuDetailTagImage;
    // The three treaty links, which the layout holds under the ids the page's clicks test.
    this.personInfo = rootView.findViewById(com.ixvavel.movie.mi.R.id.person_info);
    this.serviceAgreement = rootView.findViewById(com.ixvavel.movie.mi.R.id.service_agreement);
    this.vipInfo = rootView.findViewById(com.ixvavel.movie.mi.R.id.vip_info);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProduct2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProduct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the result for bind; parent only supplies layout params,
    // and a true attachToParent needs it non-null.
    View root = inflater.inflate(2131492908, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProduct2Binding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the exception with id still set to the lookup that
    // failed.
    missingId: {
      // Lookups stop at the first miss: if the price text is absent, ten views are found and id
      // stays at the eleventh, so later views are never searched.
      id = 2131296389;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131296412;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131296459;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131296503;
      FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = 2131296807;
      TextView makeDetailIntroText = ViewBindings.findChildViewById(rootView, id);
      if (makeDetailIntroText == null) {
        break missingId;
      }

      id = 2131296967;
      TextView makeDetailTagText = ViewBindings.findChildViewById(rootView, id);
      if (makeDetailTagText == null) {
        break missingId;
      }

      id = 2131296969;
      TextView skuDetailIntroText = ViewBindings.findChildViewById(rootView, id);
      if (skuDetailIntroText == null) {
        break missingId;
      }

      id = 2131296974;
      // The child must be a LargeImageView; the generic result is cast on assignment, so another
      // class throws ClassCastException.
      LargeImageView skuDetailLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (skuDetailLargeImage == null) {
        break missingId;
      }

      id = 2131296975;
      TextView skuDetailTagText = ViewBindings.findChildViewById(rootView, id);
      if (skuDetailTagText == null) {
        break missingId;
      }

      id = 2131296976;
      ImageView skuDetailTagImage = ViewBindings.findChildViewById(rootView, id);
      if (skuDetailTagImage == null) {
        break missingId;
      }

      id = 2131297023;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131297110;
      TextView skuCountText = ViewBindings.findChildViewById(rootView, id);
      if (skuCountText == null) {
        break missingId;
      }

      id = 2131297185;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // This is the same id that ActivityPlayDetail2Binding uses for its video view, but here the
      // view must be a YstVideoView.
      id = 2131297272;
      YstVideoView ystVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ystVideoView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the root cast needs a
      // ConstraintLayout root element.
      return new ActivityProduct2Binding((ConstraintLayout) rootView, dividerView, badgeText,
          coverImage, coverFrame, makeDetailIntroText, makeDetailTagText, skuDetailIntroText,
          skuDetailLargeImage, skuDetailTagText, skuDetailTagImage, priceText, skuCountText,
          nameText, ystVideoView);
    }
    // getResourceName turns the saved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
