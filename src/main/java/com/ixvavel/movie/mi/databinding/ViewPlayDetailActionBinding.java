/*
 * Binds a detail action layout whose root LinearLayout is also the action container. bind casts
 * the root once and passes it as both rootView and root, and the constructor also stores it as
 * actionLayout, so these three fields hold one object. The icon image and label text are required
 * children, found in order. A missing one makes bind throw a NullPointerException naming its id.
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

import com.ixvavel.movie.mi.R;

public final class ViewPlayDetailActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView ivIcon;

  public ViewPlayDetailActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.root = root;
    this.ivImage = ivImage;
    this.tvText = tvText;
    // The views under their ids' names, which the code uses.
    this.actionLayout = root;
    this.actionText = tvText;
    // actionText and ivIcon share the label and image objects, so either name updates the same
    // view.
    this.ivIcon = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflated root stays detached unless attachToParent adds it, which needs a non-null parent.
   */
  @NonNull
  public static ViewPlayDetailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_play_detail_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayDetailActionBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when children are missing.
    LinearLayout root = (LinearLayout) rootView;

    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewPlayDetailActionBinding((LinearLayout) rootView, root, ivImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
