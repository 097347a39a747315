/*
 * Binds a LinearLayout-rooted layout containing a horizontal recycler view and a title text view.
 * inflate builds the tree detached from parent, attaches it when asked, and calls bind. bind looks
 * up the list first and the title second. The first missing one stops the search, and its resource
 * name goes into the NullPointerException thrown at the end.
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

import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ItemMineHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YstHorizontalRecyclerView historyList;

  @NonNull
  public final TextView title;

  public ItemMineHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull YstHorizontalRecyclerView historyList, @NonNull TextView title) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineHistoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // This lookup runs before the title's, so if both views are absent the error names this id.
      id = 2131297020;
      YstHorizontalRecyclerView historyList =
          ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = 2131297229;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the two children can
      // sit at any depth while the root must be a LinearLayout for this cast.
      return new ItemMineHistoryBinding((LinearLayout) rootView, historyList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
