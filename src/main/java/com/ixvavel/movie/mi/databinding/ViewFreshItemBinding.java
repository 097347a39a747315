/*
 * Binds view_fresh_item, a FrameLayout root that doubles as contentLayout and holds a cover
 * ImageView, a second ImageView and a TextView. inflate creates the layout detached, attaches it
 * when asked, and calls bind. bind looks up the three children in order and throws naming the
 * first absent one. The constructor then stores those three views a second time as ivCover, playIv
 * and tvEpisode.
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

public final class ViewFreshItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Not a child: bind casts the root into this field, so contentLayout and rootView are one
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView ivCover;

  /**
   * The same ImageView as badgeImage.
   */
  @NonNull
  public final ImageView playIv;

  /**
   * The same TextView as nameView.
   */
  @NonNull
  public final TextView tvEpisode;

  /**
   * coverImage and badgeImage are both ImageView and sit next to each other, so swapping them in a
   * call still compiles but exchanges the views and their aliases.
   */
  public ViewFreshItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull ImageView coverImage, @NonNull ImageView badgeImage, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.nameView = nameView;
    // The views under the names the code uses.
    this.ivCover = coverImage;
    this.playIv = badgeImage;
    this.tvEpisode = nameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreshItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fresh_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFreshItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when children are also missing.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = 2131296723;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Reached only after the cover is found; if this lookup fails, id holds this value and this
      // view is named.
      id = 2131296955;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131297225;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new ViewFreshItemBinding((FrameLayout) rootView, contentLayout, coverImage, badgeImage,
          nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
