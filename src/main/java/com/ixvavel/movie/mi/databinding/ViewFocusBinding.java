/*
 * Binds the view_focus layout, a FrameLayout root holding a BlurMaskView and a RoundedImageView.
 * inflate creates it detached, attaches it to parent when asked, and calls bind. bind finds the
 * two children in order and throws naming the first absent one. The root itself serves as
 * focusLayer, and the cover image is also exposed as coverIv.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvavel.movie.mi.R;
import com.ixvavel.movie.mi.weiget.BlurMaskView;

public final class ViewFocusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BlurMaskView blurMask;

  @NonNull
  public final RoundedImageView coverImage;

  /**
   * Not a child view: bind sets it to the root, so focusLayer and rootView are one FrameLayout.
   */
  @NonNull
  public final FrameLayout focusLayer;

  /**
   * The same RoundedImageView as coverImage, assigned in the constructor.
   */
  @NonNull
  public final RoundedImageView coverIv;

  public ViewFocusBinding(@NonNull FrameLayout rootView, @NonNull BlurMaskView blurMask,
      @NonNull RoundedImageView coverImage, @NonNull FrameLayout focusLayer) {
    this.rootView = rootView;
    this.blurMask = blurMask;
    this.coverImage = coverImage;
    this.focusLayer = focusLayer;
    // The views under the names the code uses.
    this.coverIv = coverImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFocusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If blurMask is found but coverImage is not, id holds the cover's value and that view's name
    // is reported.
    missingId: {
      id = 2131296394;
      BlurMaskView blurMask = ViewBindings.findChildViewById(rootView, id);
      if (blurMask == null) {
        break missingId;
      }

      id = 2131296487;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The root is reused here rather than looked up. Both this cast and the constructor argument
      // need a FrameLayout root, or ClassCastException is thrown after both lookups have
      // succeeded.
      FrameLayout focusLayer = (FrameLayout) rootView;

      return new ViewFocusBinding((FrameLayout) rootView, blurMask, coverImage, focusLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
