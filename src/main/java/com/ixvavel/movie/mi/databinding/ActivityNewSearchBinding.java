/*
 * Binds a layout holding a keyboard view, three lists and text views to typed fields: inflate
 * expands it and hands the root to bind, which looks up nine required children by id in a fixed
 * order and passes them to the constructor. Each child is stored under two fields, such as
 * clearText and backTip, and both reach one object. A missing child throws before any binding
 * exists.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.model.search.view.SearchKeyBoardView;
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

public final class ActivityNewSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final YstVerticalRecyclerView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final SearchKeyBoardView keyboardView;

  @NonNull
  public final YstVerticalRecyclerView resultList;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final YstHorizontalRecyclerView titleText;

  @NonNull
  public final TextView backTip;

  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * Same SearchKeyBoardView as keyboardView; the two names differ only in the case of the letter
   * B.
   */
  @NonNull
  public final SearchKeyBoardView keyBoardView;

  @NonNull
  public final YstVerticalRecyclerView recommendRecyclerView;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final YstVerticalRecyclerView searchRecyclerView;

  @NonNull
  public final YstHorizontalRecyclerView searchResultTv;

  @NonNull
  public final View topMaskBg;

  /**
   * Parameter order follows bind's lookup order, not field order; clearText and hintText are both
   * TextView, and emptyText and resultList are both YstVerticalRecyclerView, so swapping either
   * pair still compiles but binds the wrong views.
   */
  public ActivityNewSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clearText,
      @NonNull ImageView backImage, @NonNull RelativeLayout searchBarLayout,
      @NonNull SearchKeyBoardView keyboardView, @NonNull YstVerticalRecyclerView emptyText,
      @NonNull TextView hintText, @NonNull YstVerticalRecyclerView resultList,
      @NonNull YstHorizontalRecyclerView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.clearText = clearText;
    this.dividerView = dividerView;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.keyboardView = keyboardView;
    this.resultList = resultList;
    this.searchBarLayout = searchBarLayout;
    this.titleText = titleText;
    // The views under their ids' names, which the code uses.
    this.backTip = clearText;
    // Plain reference assignment, so an alias and its source are one view: hiding emptyLayout
    // hides searchBarLayout too.
    this.emptyLayout = searchBarLayout;
    this.keyBoardView = keyboardView;
    this.recommendRecyclerView = emptyText;
    this.recommendTitle = hintText;
    this.searchRecyclerView = resultList;
    this.searchResultTv = titleText;
    this.topMaskBg = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back unattached and without parent layout params; the caller
    // adds getRoot() where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The int is a layout resource id; attachToRoot stays false so inflate returns the layout's
    // own root rather than parent, which bind needs, while parent still supplies layout params.
    View root = inflater.inflate(2131492902, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and skips the return, falling through to the exception below
    // with id still set to the lookup that failed.
    missingId: {
      // Lookups stop at the first missing view: if the keyboard view is absent, three views are
      // found, id is left at the fourth id, and later views are never searched.
      id = 2131296379;
      // findChildViewById searches the root's children and their subtrees; its generic result is
      // cast on assignment, so a view of another class under this id throws ClassCastException.
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = 2131296542;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131296543;
      RelativeLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = 2131296745;
      SearchKeyBoardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = 2131296995;
      YstVerticalRecyclerView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131296996;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131297047;
      YstVerticalRecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131297038;
      YstHorizontalRecyclerView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297200;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityNewSearchBinding((ConstraintLayout) rootView, clearText, backImage,
          searchBarLayout, keyboardView, emptyText, hintText, resultList, titleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
