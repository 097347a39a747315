/*
 * Binds the history item, a ConstraintLayout with a cover view, poster image, loading progress bar
 * and title text. inflate creates the layout detached, optionally adds it to parent, and hands it
 * to bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first missing id. ivCover, tvTitle and bg each share an object with poster, titleText and
 * coverView.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;

public final class ViewMineHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View coverView;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View bg;

  public ViewMineHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View coverView,
      @NonNull ImageView poster, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.poster = poster;
    this.progressBar = progressBar;
    this.titleText = titleText;
    // The views under the names the code uses.
    this.ivCover = poster;
    this.tvTitle = titleText;
    // Because the aliases share objects, loading an image through ivCover or hiding bg changes the
    // same views as poster and coverView.
    this.bg = coverView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent; otherwise the caller adds the returned root.
   */
  @NonNull
  public static ViewMineHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mine_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      // The poster field is found by the cover_image id, so a missing poster is reported as
      // cover_image.
      id = R.id.cover_image;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // titleText comes from the tv_text id, a name that other bindings in this package also look
      // up in their own layouts.
      id = R.id.tv_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewMineHistoryBinding((ConstraintLayout) rootView, coverView, poster,
          progressBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
