/*
 * Binds a ConstraintLayout-rooted layout with a divider view, a cover image and a title text.
 * inflate builds the tree without attaching it, adds it to parent when asked, and then calls bind.
 * bind looks up the three children in order and throws a NullPointerException with the resource
 * name of the first one that is missing. The cover image is published twice, as cover and ivCover.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlayDetailAlbumItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView ivCover;

  public ItemPlayDetailAlbumItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView cover, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.cover = cover;
    this.title = title;
    // The views under their ids' names, which the code uses.
    this.ivCover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayDetailAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent provide layout params; attaching, if requested,
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(2131493005, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayDetailAlbumItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131296387;
      // divider is kept as a plain View, so a view of any type with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296723;
      // The lookup's return type is inferred from the assignment, so a view with this id that is
      // not an ImageView throws ClassCastException here rather than being treated as missing.
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = 2131297234;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new ItemPlayDetailAlbumItemBinding((ConstraintLayout) rootView, divider, cover, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
