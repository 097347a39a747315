/*
 * Binds a LinearLayout-rooted layout that holds two LinearLayout rows and five text views, all of
 * them required. inflate builds the tree detached, optionally attaches it, and calls bind. bind
 * fetches the seven children one after another and gives up at the first that is missing. The id
 * variable holds the id of the view last tried, so the thrown NullPointerException names only the
 * first absent view, never all of them.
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

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final TextView fifthValue;

  /**
   * Takes the seven children in the same order bind finds them; the constructor itself checks none
   * of them for null.
   */
  public ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow,
      @NonNull TextView firstValue, @NonNull TextView secondValue, @NonNull TextView thirdValue,
      @NonNull LinearLayout secondRow, @NonNull TextView fourthValue, @NonNull TextView fifthValue) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.secondRow = secondRow;
    this.fourthValue = fourthValue;
    this.fifthValue = fifthValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params while deferring the attach; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(2131493002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out to the error path below, while the success path returns from
    // inside the block, so code after the block runs only on failure. For example, if the fourth
    // lookup finds nothing, id still holds that fourth id and the three views already found are
    // dropped.
    missingId: {
      id = 2131296399;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131296410;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = 2131296919;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = 2131296969;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = 2131297183;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131297185;
      TextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = 2131297294;
      TextView fifthValue = ViewBindings.findChildViewById(rootView, id);
      if (fifthValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; this is checked only after all seven
      // children were found.
      return new ItemOrderBinding((LinearLayout) rootView, firstRow, firstValue, secondValue,
          thirdValue, secondRow, fourthValue, fifthValue);
    }
    // getResourceName throws Resources.NotFoundException for an id with no name, and that
    // exception would then replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
