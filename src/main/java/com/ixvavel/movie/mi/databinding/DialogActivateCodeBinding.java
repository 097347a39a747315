/*
 * Binds one edit field and two text views of an inflated dialog layout to final fields. bind looks
 * the three views up by id, throws NullPointerException naming the first one missing, and
 * otherwise builds the binding. The binding also exposes the edit field as codeInput and
 * backEditText as confirmText.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogActivateCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backEditText;

  @NonNull
  public final TextView clearEditText;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final TextView confirmText;

  /**
   * The parameter order differs from the field order: the edit field comes first, and bind passes
   * its views in this same order.
   */
  public DialogActivateCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull TextView backEditText,
      @NonNull TextView clearEditText) {
    this.rootView = rootView;
    this.backEditText = backEditText;
    this.clearEditText = clearEditText;
    this.editText = editText;
    // The views under the names the code uses.
    this.codeInput = editText;
    this.confirmText = backEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; attaching by hand needs
    // a non-null parent.
    View root = inflater.inflate(2131492935, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivateCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296333;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131296334;
      TextView backEditText = ViewBindings.findChildViewById(rootView, id);
      if (backEditText == null) {
        break missingId;
      }

      id = 2131297185;
      TextView clearEditText = ViewBindings.findChildViewById(rootView, id);
      if (clearEditText == null) {
        break missingId;
      }

      return new DialogActivateCodeBinding((ConstraintLayout) rootView, editText, backEditText,
          clearEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
