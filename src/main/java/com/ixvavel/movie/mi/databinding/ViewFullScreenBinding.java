/*
 * Binds view_full_screen, a FrameLayout root that doubles as containerLayout and fullScreenFl and
 * holds one hint TextView. inflate creates the layout detached, attaches it to parent when asked,
 * and calls bind. bind casts the root, finds the hint view, and throws with the hint's resource
 * name if it is absent.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;

public final class ViewFullScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView hintView;

  /**
   * The same FrameLayout as containerLayout and rootView; all three fields refer to the root.
   */
  @NonNull
  public final FrameLayout fullScreenFl;

  public ViewFullScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull TextView hintView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.hintView = hintView;
    // The views under the names the code uses.
    this.fullScreenFl = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_full_screen, parent, false);
    // addView is called on parent here, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullScreenBinding bind(@NonNull View rootView) {
    // The single required child is looked up; if missing it is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before the lookup, so a wrong root type throws ClassCastException before
      // the hint view is checked.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = 2131296624;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as containerLayout, so both fields hold one
      // object.
      return new ViewFullScreenBinding((FrameLayout) rootView, containerLayout, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
