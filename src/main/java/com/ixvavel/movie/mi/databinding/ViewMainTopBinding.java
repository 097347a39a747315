/*
 * Binds the top-bar layout, whose views are inflated straight into a caller's parent rather than
 * into a root of their own. inflate attaches the layout to parent and then binds parent itself, so
 * rootView is that parent. Both required text views are looked up among its descendants.
 * subtitleText is the same view as moreText.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;

public final class ViewMainTopBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ViewMainTopBinding(@NonNull View rootView, @NonNull TextView moreText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.titleText = titleText;
    // The views under the names the code uses.
    this.subtitleText = moreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit check throws with the message "parent" before inflating. The two-argument inflate
   * attaches because parent is non-null, and parent then becomes the binding root.
   */
  @NonNull
  public static ViewMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_main_top, parent);
    return bind(parent);
  }

  /**
   * rootView is kept as a plain View and never cast, so any view whose descendants carry both ids
   * binds.
   */
  @NonNull
  public static ViewMainTopBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewMainTopBinding(rootView, moreText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
