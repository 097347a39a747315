/*
 * Binds one viewing-setting row, a LinearLayout holding a TimeSelectedView and a text view.
 * inflate creates the row detached, optionally adds it to parent, and hands it to bind. bind
 * requires both children in order and throws a NullPointerException naming the first missing id.
 * timeSelectedView and settingText are second names for addView and contentText.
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

import com.ixvavel.movie.mi.R;
import com.ixvavel.movie.mi.weiget.dialog.TimeSelectedView;

public final class ViewViewingSettingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TimeSelectedView addView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TimeSelectedView timeSelectedView;

  public ViewViewingSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TimeSelectedView addView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.addView = addView;
    this.contentText = contentText;
    // The views under the names the code uses.
    this.settingText = contentText;
    // Both names hold the same objects, so state changed through timeSelectedView or settingText
    // is what addView and contentText show.
    this.timeSelectedView = addView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent; otherwise the caller adds the returned root.
   */
  @NonNull
  public static ViewViewingSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_viewing_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewingSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.add_view;
      TimeSelectedView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      // The label comes from the tv_text id, so a missing label is reported as tv_text.
      id = R.id.tv_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after both children are found.
      return new ViewViewingSettingItemBinding((LinearLayout) rootView, addView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
