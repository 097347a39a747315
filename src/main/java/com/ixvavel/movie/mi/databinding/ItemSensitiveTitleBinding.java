/*
 * Binds item_sensitive_title, a LinearLayout root holding a TextView under R.id.main_subject and
 * an inner LinearLayout under R.id.title_item_ll. inflate creates the tree and calls bind. bind
 * finds the two views in that order and builds the binding, or throws with the name of the first
 * id not found.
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

public final class ItemSensitiveTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * contentLayout is found among the root's children, so it is a different view from rootLayout
     * even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout contentLayout;

    public ItemSensitiveTitleBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView titleText, @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSensitiveTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent sets layout params only; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_sensitive_title, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSensitiveTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.main_subject;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.title_item_ll;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ItemSensitiveTitleBinding((LinearLayout) rootView, titleText, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
