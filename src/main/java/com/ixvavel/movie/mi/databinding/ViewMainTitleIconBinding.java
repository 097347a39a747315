/*
 * Binds view_main_title_icon, a FrameLayout root that doubles as containerLayout and holds a
 * divider View, an icon ImageView and a title TextView. inflate creates the layout detached,
 * attaches it when asked, and calls bind. bind casts the root, looks up the divider, the icon and
 * the title in that order, and throws naming the first absent one. The constructor also exposes
 * the icon as ivLogo and the divider as indicator.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;

public final class ViewMainTitleIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * The same ImageView as iconView.
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * The same plain View as dividerView.
   */
  @NonNull
  public final View indicator;

  public ViewMainTitleIconBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull View dividerView, @NonNull ImageView iconView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.titleView = titleView;
    // The views under the names the code uses.
    this.ivLogo = iconView;
    this.indicator = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTitleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_title_icon, parent, false);
    // addView is called on parent here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTitleIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast precedes the lookups, so a wrong root type fails with ClassCastException before
      // any child is checked.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = 2131296680;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // If the divider is found but the icon is not, id holds this value at the break, so the icon
      // is named and the title is never searched.
      id = 2131296729;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297242;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root fills both rootView and containerLayout, making them one FrameLayout.
      return new ViewMainTitleIconBinding((FrameLayout) rootView, containerLayout, dividerView,
          iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
