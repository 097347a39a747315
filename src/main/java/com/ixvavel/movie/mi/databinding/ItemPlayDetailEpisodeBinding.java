/*
 * Binds a layout added straight into a caller-supplied parent, which then serves as the root.
 * inflate requires a parent, inflates the layout into it, and binds the parent. bind looks up two
 * horizontal recycler views, and rvIndex and indexList both refer to the second of them. A missing
 * list stops the lookup and is named in the thrown NullPointerException.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ItemPlayDetailEpisodeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final YstHorizontalRecyclerView episodeList;

  @NonNull
  public final YstHorizontalRecyclerView secondaryList;

  @NonNull
  public final YstHorizontalRecyclerView rvIndex;

  @NonNull
  public final YstHorizontalRecyclerView indexList;

  public ItemPlayDetailEpisodeBinding(@NonNull View rootView,
      @NonNull YstHorizontalRecyclerView episodeList,
      @NonNull YstHorizontalRecyclerView secondaryList) {
    this.rootView = rootView;
    this.episodeList = episodeList;
    this.secondaryList = secondaryList;
    // The views under their ids' names, which the code uses.
    this.rvIndex = secondaryList;
    // The views under their ids' names, which the code uses.
    this.indexList = secondaryList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayDetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no attach flag here: the two-argument inflate attaches the layout to parent, so a
    // null parent is rejected up front with its name in the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(2131493006, parent);
    // bind receives the parent, not the inflated view, so getRoot returns the parent and the
    // lookups search all of its children, including any that were there before inflation.
    return bind(parent);
  }

  @NonNull
  public static ItemPlayDetailEpisodeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = 2131297019;
      YstHorizontalRecyclerView episodeList =
          ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = 2131297021;
      YstHorizontalRecyclerView secondaryList =
          ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, so any parent type is accepted.
      return new ItemPlayDetailEpisodeBinding(rootView, episodeList, secondaryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
