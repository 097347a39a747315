/*
 * Binds a LinearLayout-rooted layout with a text label and an image, and also publishes the image
 * as stateIv. inflate builds the tree detached, attaches it when asked, and calls bind. bind looks
 * up the label and then the image, and throws a NullPointerException naming the first missing id.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlayDetailIndexItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView stateIv;

  public ItemPlayDetailIndexItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
    // The views under their ids' names, which the code uses.
    this.stateIv = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayDetailIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent provide layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(2131493009, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayDetailIndexItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131296679;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // This lookup runs only after the label is found; when both views are absent, the error
      // names the label's id instead.
      id = 2131297095;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after both children
      // were found.
      return new ItemPlayDetailIndexItemBinding((LinearLayout) rootView, label, icon);
    }
    // The name comes from the view's own resources, and an id with no name makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
