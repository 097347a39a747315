/*
 * Binds a layout whose root is a ConstraintLayout and exposes ten of its child views, including a
 * ConstraintLayout Group, as non-null fields. inflate produces the root and hands it to bind. bind
 * looks up each child by id in a fixed order that differs from the field order, and passes them to
 * the constructor positionally. If any view is absent, it stops at the first one and throws an
 * exception carrying that id's resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

public final class ActivityVip2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badge;

  /**
   * A Group is found by id like any other child, so it must be a descendant of the root to be
   * bound.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final YstVerticalRecyclerView list;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  /**
   * Parameter order follows the lookups in bind, not the field declarations: price, subtitle and
   * divider come first, and label last. Five parameters are TextViews, so passing two of them in
   * swapped positions compiles silently and binds each field to the other view.
   */
  public ActivityVip2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView price,
      @NonNull TextView subtitle, @NonNull View divider, @NonNull ImageView badge,
      @NonNull YstVerticalRecyclerView list, @NonNull TextView text, @NonNull Group group,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView label) {
    this.rootView = rootView;
    this.badge = badge;
    this.group = group;
    this.icon = icon;
    this.list = list;
    this.price = price;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
    this.label = label;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(2131492915, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVip2Binding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view about to be found, so a break leaves id naming the
    // first view in this sequence that is missing. Later views are not checked once one fails.
    missingId: {
      id = 2131296335;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = 2131296352;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131296387;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296476;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131296474;
      YstVerticalRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131296478;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131296636;
      // findChildViewById returns whatever type the local variable declares, so a view with this
      // id that is not a Group fails with ClassCastException rather than the missing-view
      // exception.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131296716;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296951;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297175;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout. The argument
      // order must match the constructor exactly, as set out above.
      return new ActivityVip2Binding((ConstraintLayout) rootView, price, subtitle, divider, badge,
          list, text, group, icon, title, label);
    }
    // getResourceName converts the failing id into its name for the message and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
