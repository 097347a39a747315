/*
 * Turns an inflated filter-tag layout into one object holding each of its views by type, so
 * callers skip repeated lookups. The inflate methods build the tree from
 * R.layout.activity_filter_tag and pass its root to bind. bind finds each required child by id in
 * a fixed order and stops at the first one it cannot find, throwing with that id's resource name.
 * Only when all are found does the constructor store them, exposing the first recycler view under
 * two names.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

public final class ActivityFilterTagBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewEmptyLayoutBinding emptyLayout;

  @NonNull
  public final YstVerticalRecyclerView firstRecyclerView;

  @NonNull
  public final YstVerticalRecyclerView secondRecyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final YstVerticalRecyclerView filterTagRecyclerView;

  @NonNull
  public final TextView backTip;

  public ActivityFilterTagBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView,
      @NonNull ViewEmptyLayoutBinding emptyLayout,
      @NonNull YstVerticalRecyclerView firstRecyclerView,
      @NonNull YstVerticalRecyclerView secondRecyclerView, @NonNull View divider,
      @NonNull TextView backTip) {
    this.rootView = rootView;
    this.textView = textView;
    this.emptyLayout = emptyLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.divider = divider;
    // The views under their ids' names, which the code uses.
    this.filterTagRecyclerView = firstRecyclerView;
    this.backTip = backTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout params
    // and addView below does the attaching; parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.activity_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterTagBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it still holds the failing id; with filterTitle
    // found but empty_layout absent, the exception names empty_layout and no later ids are
    // searched.
    missingId: {
      id = R.id.filterTitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      ViewEmptyLayoutBinding binding_emptyLayout = ViewEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.firstRecyclerView;
      YstVerticalRecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      YstVerticalRecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.back_tip;
      TextView backTip = ViewBindings.findChildViewById(rootView, id);
      if (backTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityFilterTagBinding((RelativeLayout) rootView, textView, binding_emptyLayout,
          firstRecyclerView, secondRecyclerView, divider, backTip);
    }
    // getResourceName returns the full package:type/name form, so the message pins down the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
