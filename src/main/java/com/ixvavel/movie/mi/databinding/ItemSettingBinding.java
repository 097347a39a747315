/*
 * Binds item_setting, a ConstraintLayout row with a label TextView under R.id.item_title and a
 * value TextView under R.id.tv_sensitive_recommend_header. inflate creates the row and calls bind.
 * bind finds both views in that order and builds the binding, or throws with the name of the first
 * missing id.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;

public final class ItemSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelText;

    /**
     * valueText is the TextView found under R.id.tv_sensitive_recommend_header.
     */
    @NonNull
    public final TextView valueText;

    public ItemSettingBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView labelText,
            @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row layout params from parent and
        // returns the row itself.
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // A missing item_title stops the search there, so the message names it and the second id
        // is never tried.
        missingId: {
            id = R.id.item_title;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_sensitive_recommend_header;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new ItemSettingBinding((ConstraintLayout) rootView, labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
