/*
 * Binds a ConstraintLayout-rooted layout holding a marquee text view, a focus view and three text
 * views, then publishes four of them again under second names. inflate builds the tree and hands
 * the root to bind. bind resolves the five children in order and throws with the resource name of
 * the first absent one. The second-name fields copy references and perform no extra lookups.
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

import com.ixvavel.movie.mi.weiget.FocusView;
import com.ixvavel.weiget.MarqueeTextView;

public final class ViewBottomFocusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MarqueeTextView marqueeTextView;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * titleTv, tagTv and scoreTv map to textView3, textView2 and textView1, the reverse of the
   * numbered order, so any change to one pairing must keep the others consistent.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView scoreTv;

  /**
   * Same object as marqueeTextView.
   */
  @NonNull
  public final MarqueeTextView bottomDescTv;

  /**
   * Only the five looked-up children and the root are parameters; the four second names are filled
   * from them below.
   */
  public ViewBottomFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeTextView marqueeTextView, @NonNull FocusView focusView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.marqueeTextView = marqueeTextView;
    this.focusView = focusView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    // The views under the names the code uses.
    this.titleTv = textView3;
    this.tagTv = textView2;
    this.scoreTv = textView1;
    this.bottomDescTv = marqueeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493133, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomFocusBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // The order is marqueeTextView, focusView, then textView1 to textView3. id tracks each step,
    // so the message names the first view not found, for instance focusView's id when the marquee
    // view exists but focusView does not.
    missingId: {
      id = 2131296397;
      MarqueeTextView marqueeTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTextView == null) {
        break missingId;
      }

      id = 2131296615;
      FocusView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = 2131297031;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131297110;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297185;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ViewBottomFocusBinding((ConstraintLayout) rootView, marqueeTextView, focusView,
          textView1, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
