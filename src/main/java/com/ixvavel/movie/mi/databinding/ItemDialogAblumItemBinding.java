/*
 * Binds a BottomFocusView and a text view inside a LinearLayout root, each also held under a
 * second field name. inflate builds the tree and passes it to bind. bind finds the focus view
 * first, then the text, and throws a NullPointerException naming the first id not found.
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

public final class ItemDialogAblumItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomFocusView focus;

  @NonNull
  public final TextView titleText;

  /**
   * focusView is the same object as focus, and albumText the same as titleText; both are set in
   * the constructor.
   */
  @NonNull
  public final BottomFocusView focusView;

  @NonNull
  public final TextView albumText;

  public ItemDialogAblumItemBinding(@NonNull LinearLayout rootView,
      @NonNull BottomFocusView focus, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.focus = focus;
    this.titleText = titleText;
    // The views under their ids' names, which the code uses.
    this.focusView = focus;
    this.albumText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogAblumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(2131492962, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogAblumItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296398;
      BottomFocusView focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = 2131296876;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root isn't a LinearLayout.
      return new ItemDialogAblumItemBinding((LinearLayout) rootView, focus, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
