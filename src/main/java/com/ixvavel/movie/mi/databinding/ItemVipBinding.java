/*
 * Binds a ConstraintLayout-rooted layout to final fields for eight required children: a plain
 * view, two linear layouts and five text views. inflate inflates without attaching, attaches by
 * hand if asked, and passes the root to bind. bind resolves the children in a fixed order and
 * throws naming the first absent one. The constructor also publishes two of those views under
 * second names, leftBg and recommendTv, which are the same objects as view1 and textView3.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Not a separate child: changing leftBg's background or visibility changes view1, since both
   * fields hold one object.
   */
  @NonNull
  public final View leftBg;

  /**
   * Identical to textView3, so text set through recommendTv shows up when read through textView3.
   */
  @NonNull
  public final TextView recommendTv;

  /**
   * Takes the eight looked-up children only; leftBg and recommendTv are derived from view1 and
   * textView3 rather than passed in.
   */
  public ItemVipBinding(@NonNull ConstraintLayout rootView, @NonNull View view1,
      @NonNull LinearLayout layout1, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull LinearLayout layout2, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.view1 = view1;
    this.layout1 = layout1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.layout2 = layout2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    // The views under the names the code uses.
    this.leftBg = view1;
    this.recommendTv = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only informs the inflated root's layout params here; it must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(2131493039, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, reported if that view is missing.
    int id;
    // Lookups run view1, layout1, textView1 to textView3, layout2, textView4, then textView5; the
    // first null leaves id on that view and skips to the throw.
    missingId: {
      id = 2131296779;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = 2131296780;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = 2131296806;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131296969;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131296994;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297010;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = 2131297185;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131297254;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is of another type.
      return new ItemVipBinding((ConstraintLayout) rootView, view1, layout1, textView1, textView2,
          textView3, layout2, textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
