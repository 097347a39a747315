/*
 * Binds a layout whose views are inflated straight into a supplied parent, so the parent itself
 * becomes the binding root. inflate attaches the layout to parent and binds parent. bind searches
 * the given root for an icon ImageView and then a TextView, and throws naming the first absent
 * one.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;

public final class ViewMainTimeBinding implements ViewBinding {
  /**
   * Typed as plain View, and bind never casts it, so any view type can be passed as root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView timeView;

  public ViewMainTimeBinding(@NonNull View rootView, @NonNull ImageView iconView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent throws NullPointerException with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root adds the inflated views to parent, so calling
    // inflate again on the same parent adds another copy.
    inflater.inflate(R.layout.view_main_time, parent);
    // parent is bound instead of an inflated view, so the lookups search everything under parent,
    // including views it already held.
    return bind(parent);
  }

  @NonNull
  public static ViewMainTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If the icon is absent, id keeps this value at the break and the time view is never looked
      // up.
      id = 2131296742;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297241;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new ViewMainTimeBinding(rootView, iconView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
