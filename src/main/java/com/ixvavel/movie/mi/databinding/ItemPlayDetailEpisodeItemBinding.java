/*
 * Binds a FrameLayout-rooted episode layout holding a LinearLayout container, three text views, a
 * cover image and a marquee text view, all of them required. inflate creates the tree detached,
 * attaches it on request, and calls bind. bind fetches the six children in a fixed order and ends
 * with a NullPointerException named after the first absent id. Two extra fields reuse found views:
 * ivVip refers to numberText and stateIv to cover, so a write through either name changes the same
 * view.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.weiget.MarqueeTextView;

public final class ItemPlayDetailEpisodeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MarqueeTextView titleText;

  @NonNull
  public final TextView ivVip;

  @NonNull
  public final ImageView stateIv;

  /**
   * Receives the six looked-up children in bind's order; the two alias fields are derived here,
   * not passed in.
   */
  public ItemPlayDetailEpisodeItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView numberText, @NonNull ImageView cover,
      @NonNull TextView durationText, @NonNull TextView statusText,
      @NonNull MarqueeTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.numberText = numberText;
    this.cover = cover;
    this.durationText = durationText;
    this.statusText = statusText;
    this.titleText = titleText;
    // The views under their ids' names, which the code uses.
    this.ivVip = numberText;
    this.stateIv = cover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayDetailEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though the tree is not attached here;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131493007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayDetailEpisodeItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // If, say, the cover lookup fails, id holds the third id tried, the break skips the remaining
    // three lookups, and the resource name of that third id ends the error message.
    missingId: {
      id = 2131296617;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296740;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = 2131297095;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = 2131297225;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131297227;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131297228;
      // The view with this id must be a MarqueeTextView; a view of another type fails the implicit
      // cast here instead of counting as missing.
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout.
      return new ItemPlayDetailEpisodeItemBinding((FrameLayout) rootView, container, numberText,
          cover, durationText, statusText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
