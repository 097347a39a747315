/*
 * Binds the time picker layout, which is inflated directly into a caller's parent instead of into
 * its own root. inflate attaches the layout to parent and binds parent, so rootView is that
 * parent. The up image, down image and time text are looked up among its descendants. upArrow and
 * downArrow are second names for upView and downView.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;

public final class ViewTimeSelectedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView upView;

  @NonNull
  public final ImageView downView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView upArrow;

  @NonNull
  public final ImageView downArrow;

  public ViewTimeSelectedBinding(@NonNull View rootView, @NonNull ImageView upView,
      @NonNull ImageView downView, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.upView = upView;
    this.downView = downView;
    this.timeText = timeText;
    // The views under the names the code uses.
    this.upArrow = upView;
    this.downArrow = downView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The null check throws a NullPointerException with message "parent" before inflating. The
   * two-argument inflate attaches because parent is non-null.
   */
  @NonNull
  public static ViewTimeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_time_selected, parent);
    return bind(parent);
  }

  /**
   * rootView is never cast, so any view whose descendants carry the three ids binds. Lookups run
   * in order up, down, then time, and the first missing one is named in the exception.
   */
  @NonNull
  public static ViewTimeSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child that is missing.
    int id;
    missingId: {
      id = R.id.up_view;
      ImageView upView = ViewBindings.findChildViewById(rootView, id);
      if (upView == null) {
        break missingId;
      }

      id = R.id.down_view;
      ImageView downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ViewTimeSelectedBinding(rootView, upView, downView, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
