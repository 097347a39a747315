/*
 * Binds view_main_title, a FrameLayout root that doubles as containerLayout and holds a divider
 * View and a title TextView. inflate creates the layout detached, attaches it to parent when
 * asked, and calls bind. bind casts the root, finds the divider and then the title, and throws
 * naming the first absent one. The constructor also exposes the title as tvTitle and the divider
 * as indicator.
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

public final class ViewMainTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same plain View as dividerView, assigned in the constructor.
   */
  @NonNull
  public final View indicator;

  /**
   * dividerView is typed as View, so bind accepts any view type for that id.
   */
  public ViewMainTitleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull View dividerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.titleView = titleView;
    // The views under the names the code uses.
    this.tvTitle = titleView;
    this.indicator = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_title, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-FrameLayout root throws ClassCastException
      // ahead of any missing-view message.
      FrameLayout containerLayout = (FrameLayout) rootView;

      // ViewMainTitleIconBinding looks up the same divider id value, and the title id below is
      // shared with ViewFreshAlbumBinding and ViewMainTitleIconBinding.
      id = 2131296680;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131297242;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is passed both as rootView and as containerLayout, so the two fields are one
      // FrameLayout.
      return new ViewMainTitleBinding((FrameLayout) rootView, containerLayout, dividerView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
