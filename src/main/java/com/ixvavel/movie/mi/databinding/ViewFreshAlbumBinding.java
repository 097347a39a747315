/*
 * Binds the view_fresh_album layout, a LinearLayout root holding a YstHorizontalRecyclerView list
 * and a title TextView. inflate creates the layout detached, optionally attaches it to parent, and
 * passes the root to bind. bind finds the list and then the title, throwing with the first absent
 * view's resource name.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ViewFreshAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YstHorizontalRecyclerView albumList;

  @NonNull
  public final TextView titleView;

  public ViewFreshAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull YstHorizontalRecyclerView albumList, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.albumList = albumList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreshAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params; the root returned and bound is the inflated
    // LinearLayout.
    View root = inflater.inflate(R.layout.view_fresh_album, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreshAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If albumList is missing, id still holds its value at the break, so the list is named and the
    // title is never searched.
    missingId: {
      id = 2131297017;
      YstHorizontalRecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      // The same id value is looked up for titleView in ViewMainTitleBinding and
      // ViewMainTitleIconBinding.
      id = 2131297242;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewFreshAlbumBinding((LinearLayout) rootView, albumList, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
