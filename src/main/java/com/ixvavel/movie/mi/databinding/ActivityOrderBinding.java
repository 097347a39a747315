/*
 * Binds a layout holding a list and two text views: inflate expands it and passes the root to
 * bind, which requires three children by id, in order, before building the binding. emptyTv is a
 * second field for the footerText view, so both reach one TextView.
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

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final YstVerticalRecyclerView resultList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyTv;

  /**
   * footerText and titleText are both TextView, so only bind's argument order decides which field
   * gets which view.
   */
  public ActivityOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerText,
      @NonNull YstVerticalRecyclerView resultList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.resultList = resultList;
    this.titleText = titleText;
    // The views under the names the code uses.
    this.emptyTv = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(2131492903, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the list is missing, the footer text found first is dropped, and id, still the second
      // id, names the list in the exception.
      id = 2131296541;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131296920;
      YstVerticalRecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131297295;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or the cast throws.
      return new ActivityOrderBinding((ConstraintLayout) rootView, footerText, resultList,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
