/*
 * Binds a ConstraintLayout root, a divider View and three ViewingSettingItemView rows so callers
 * reach them as fields. Both inflate forms end in bind, which requires all four children by id and
 * throws, naming the first one that is absent.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.weiget.ViewingSettingItemView;

public final class DialogViewingSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewingSettingItemView firstItem;

  @NonNull
  public final ViewingSettingItemView secondItem;

  @NonNull
  public final ViewingSettingItemView thirdItem;

  /**
   * The three item views share one type, so firstItem, secondItem and thirdItem rely on argument
   * position alone to land in the right field.
   */
  public DialogViewingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull ViewingSettingItemView firstItem,
      @NonNull ViewingSettingItemView secondItem, @NonNull ViewingSettingItemView thirdItem) {
    this.rootLayout = rootView;
    this.dividerView = dividerView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogViewingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which leaves the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492948, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewingSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131296387;
      // dividerView is looked up as a plain View, so any view class carrying this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131297004;
      // Each item lookup casts to ViewingSettingItemView; a different view class under this id
      // throws ClassCastException here instead of reaching the break.
      ViewingSettingItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = 2131297069;
      ViewingSettingItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = 2131297207;
      ViewingSettingItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root class is only detected after every child has been
      // found.
      return new DialogViewingSettingBinding((ConstraintLayout) rootView, dividerView, firstItem,
          secondItem, thirdItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
