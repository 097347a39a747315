/*
 * Wraps the history and collection screen's inflated layout in typed fields. inflate builds
 * R.layout.activity_history_collection and passes the root to bind. bind requires five children,
 * empty_layout, deleteBtn, frameLayout, saveBtn and recyclerView, in that order, and throws with
 * the first missing one's name. The constructor then looks up titleTv and emptyTv itself from the
 * root; these two ids are not among those bind checks.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

public final class ActivityHistoryCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewEmptyLayoutBinding emptyLayout;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final YstVerticalRecyclerView recyclerView;

  /** The page title (titleTv) and the empty-list text (emptyTv) that HistoryCollectionActivity sets. */
  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView textView;

  public ActivityHistoryCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEmptyLayoutBinding emptyLayout, @NonNull TextView deleteBtn,
      @NonNull FrameLayout frameLayout, @NonNull TextView saveBtn,
      @NonNull YstVerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.deleteBtn = deleteBtn;
    this.frameLayout = frameLayout;
    this.saveBtn = saveBtn;
    this.recyclerView = recyclerView;
    // These lookups search the root's subtree directly instead of going through bind, so neither
    // id can appear in the missing-view message.
    this.secondTextView = rootView.findViewById(R.id.titleTv);
    this.textView = rootView.findViewById(R.id.emptyTv);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and addView attaches afterwards; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_history_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first miss; with deleteBtn absent, id still holds
    // R.id.deleteBtn at the break, so the message names it and frameLayout onward are never
    // searched.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      ViewEmptyLayoutBinding binding_emptyLayout = ViewEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      YstVerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityHistoryCollectionBinding((ConstraintLayout) rootView, binding_emptyLayout,
          deleteBtn, frameLayout, saveBtn, recyclerView);
    }
    // The package:type/name form from getResourceName identifies the missing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
