/*
 * Wraps one inflated layout so its views can be reached as final, non-null fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by id
 * in a fixed order, then either builds the object or throws naming the first id it could not find.
 * Five views are also stored under a second field name, so each such pair of fields holds one
 * object, and a change made through either name shows through the other.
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

public final class ActivityProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final LargeImageView largeImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final YstVideoView videoPlayer;

  /**
   * Not looked up on its own: the constructor sets it from videoPlayer, so both fields point to
   * the same view.
   */
  @NonNull
  public final YstVideoView videoView;

  /**
   * Same object as largeImage, assigned in the constructor.
   */
  @NonNull
  public final LargeImageView productDescIv;

  /**
   * Same object as label, so text set through priceText appears in label too.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Same object as icon.
   */
  @NonNull
  public final ImageView codeIv;

  /**
   * Same object as image.
   */
  @NonNull
  public final ImageView productIv;

  /**
   * Parameters come in a different order from the field declarations (icon before container, price
   * before largeImage, subtitle before image), so callers must pass views in exactly this order.
   * Swapping two views of the same type, such as two TextViews, still compiles but binds the wrong
   * view to each field.
   */
  public ActivityProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
      @NonNull ImageView icon, @NonNull FrameLayout container, @NonNull TextView description,
      @NonNull TextView label, @NonNull TextView price, @NonNull LargeImageView largeImage,
      @NonNull TextView subtitle, @NonNull ImageView image, @NonNull TextView title,
      @NonNull YstVideoView videoPlayer) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.container = container;
    this.description = description;
    this.icon = icon;
    this.label = label;
    this.largeImage = largeImage;
    this.image = image;
    this.price = price;
    this.subtitle = subtitle;
    this.title = title;
    this.videoPlayer = videoPlayer;
    // The views under the names the code uses.
    this.videoView = videoPlayer;
    this.productDescIv = largeImage;
    this.priceText = label;
    this.codeIv = icon;
    this.productIv = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build the root's layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and attaching is left to the step below. If attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(2131492907, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the view that was not found. When several views are absent, this order decides which one is
    // reported.
    missingId: {
      id = 2131296412;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131296459;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296503;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296807;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131296967;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131296969;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = 2131296974;
      LargeImageView largeImage = ViewBindings.findChildViewById(rootView, id);
      if (largeImage == null) {
        break missingId;
      }

      id = 2131296975;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131296976;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297023;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297272;
      YstVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. The
      // arguments follow the constructor's parameter order, not the lookup order.
      return new ActivityProductBinding((ConstraintLayout) rootView, actionText, icon, container,
          description, label, price, largeImage, subtitle, image, title, videoPlayer);
    }
    // getResourceName turns the failing id into its resource name for the message. It throws
    // Resources.NotFoundException instead if that id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
