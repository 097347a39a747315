/*
 * Binds an image view and a text view inside a FrameLayout root, each also reachable under a
 * second field name. inflate builds the tree and passes it to bind. bind finds the image first and
 * the text second, and throws a NullPointerException naming the first id it can't find.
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

public final class ItemControllerEpisodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView frameRoot;

  @NonNull
  public final TextView thumbImage;

  /**
   * tvTitle is the same TextView as thumbImage, and playStateIv is the same ImageView as
   * frameRoot. Each field's type follows the type of the view found, not the field's name.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView playStateIv;

  public ItemControllerEpisodeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView frameRoot, @NonNull TextView thumbImage) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.thumbImage = thumbImage;
    // The views under their ids' names, which the code uses.
    this.tvTitle = thumbImage;
    this.playStateIv = frameRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemControllerEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492959, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemControllerEpisodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296957;
      ImageView frameRoot = ViewBindings.findChildViewById(rootView, id);
      if (frameRoot == null) {
        break missingId;
      }

      id = 2131297242;
      TextView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemControllerEpisodeBinding((FrameLayout) rootView, frameRoot, thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
