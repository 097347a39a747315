/*
 * Binds a DetailEpisodeView and a text view inside a ConstraintLayout root, with a second field
 * name for each. inflate builds the tree and hands it to bind. bind finds the two views by id in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.model.video.view.DetailEpisodeView;

public final class ItemDetailEpisodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DetailEpisodeView playView;

  @NonNull
  public final TextView titleText;

  /**
   * episodeView and selectEpisodeTv are set from playView and titleText, so each pair is one view
   * object under two names.
   */
  @NonNull
  public final DetailEpisodeView episodeView;

  @NonNull
  public final TextView selectEpisodeTv;

  public ItemDetailEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailEpisodeView playView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.playView = playView;
    this.titleText = titleText;
    // The views under their ids' names, which the code uses.
    this.episodeView = playView;
    this.selectEpisodeTv = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching happens below only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(2131492961, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296578;
      DetailEpisodeView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = 2131297052;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemDetailEpisodeBinding((ConstraintLayout) rootView, playView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
