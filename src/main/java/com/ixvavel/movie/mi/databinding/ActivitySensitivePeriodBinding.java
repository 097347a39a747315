/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes two lists, a divider and
 * a text view as non-null fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up all four children by id; if every one is found it builds the object,
 * otherwise it throws with the name of the first missing id.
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

import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

public final class ActivitySensitivePeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YstVerticalRecyclerView primaryList;

  @NonNull
  public final View divider;

  @NonNull
  public final YstVerticalRecyclerView secondaryList;

  @NonNull
  public final TextView emptyText;

  /**
   * Parameter order matches the lookup order in bind, and the two list parameters share a type, so
   * swapping them would still compile.
   */
  public ActivitySensitivePeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull YstVerticalRecyclerView primaryList, @NonNull View divider,
      @NonNull YstVerticalRecyclerView secondaryList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.primaryList = primaryList;
    this.divider = divider;
    this.secondaryList = secondaryList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensitivePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensitivePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131492909, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensitivePeriodBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it still holds the id that failed, and the
    // message below uses it.
    missingId: {
      id = 2131296474;
      YstVerticalRecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = 2131296923;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297184;
      YstVerticalRecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = 2131297185;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivitySensitivePeriodBinding((ConstraintLayout) rootView, primaryList, divider,
          secondaryList, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
