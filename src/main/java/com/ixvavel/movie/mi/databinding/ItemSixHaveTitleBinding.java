/*
 * Binds a layout whose LinearLayout root holds a BottomFocusView and a TextView, both required.
 * inflate creates the tree without attaching, adds it to the parent when asked, and then calls
 * bind, which finds the two children in order and either builds the binding or throws naming the
 * missing id.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.weiget.BottomFocusView;

public final class ItemSixHaveTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomFocusView focusView;

  @NonNull
  public final TextView titleView;

  public ItemSixHaveTitleBinding(@NonNull LinearLayout rootView,
      @NonNull BottomFocusView focusView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.focusView = focusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSixHaveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSixHaveTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // child's id; if focusView is found but titleView is not, the message names the second id.
    missingId: {
      id = 2131296398;
      BottomFocusView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = 2131296876;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemSixHaveTitleBinding((LinearLayout) rootView, focusView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
