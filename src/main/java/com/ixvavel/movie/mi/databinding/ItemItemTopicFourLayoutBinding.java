/*
 * Binds a FrameLayout item with a required TextView and two ImageViews. inflate inflates the
 * layout detached, attaches it to the parent by hand when requested, and hands the root to bind.
 * bind resolves the three children in a fixed order and either builds the binding or throws for
 * the first id it cannot find. It looks up the same three ids, in the same order, as
 * ItemItemTopicThreeLayoutBinding, and it casts the root to FrameLayout.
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

public final class ItemItemTopicFourLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  public ItemItemTopicFourLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView textView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage) {
    this.rootView = rootView;
    this.textView = textView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemTopicFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root instead of the parent; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(2131492993, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemTopicFourLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so breaking out leaves it holding the missing view's id for
      // getResourceName; the search covers only the root's descendants.
      id = 2131296576;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131296669;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131297293;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      return new ItemItemTopicFourLayoutBinding((FrameLayout) rootView, textView, firstImage,
          secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
