/*
 * Binds a layout with a RelativeLayout root, a YstHorizontalRecyclerView and a title TextView,
 * both children required. Two inflate overloads lead to bind: the short one inflates with no
 * parent, the long one may attach to a parent. bind finds the recycler first and the title second,
 * then builds the binding or throws naming the id it could not find.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ItemTopicFourLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final YstHorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public ItemTopicFourLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull YstHorizontalRecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicFourLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no parent layout params, and false keeps addView from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493029, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicFourLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131297001;
      YstHorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The title id comes from the androidx.media R class instead of a literal, so this lookup
      // uses the id that library declares as title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTopicFourLayoutBinding((RelativeLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
