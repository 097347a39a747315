/*
 * Binds a horizontal list and a text view inside a ConstraintLayout root. Only the three-argument
 * inflate is offered, so callers always pass a parent and an attach flag. inflate builds the tree
 * and passes it to bind, which finds both views by id in order and throws a NullPointerException
 * naming the first missing id.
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

import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ItemCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YstHorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * titleTv is not looked up on its own: the constructor points it at the same object as
   * titleText, so either field reaches one view.
   */
  @NonNull
  public final TextView titleTv;

  public ItemCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull YstHorizontalRecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    // The views under the names the code uses.
    this.titleTv = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params sized for the
    // parent without being added to it.
    View root = inflater.inflate(2131492957, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296474;
      YstHorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297185;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemCommonBinding((ConstraintLayout) rootView, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
