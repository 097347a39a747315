/*
 * Binds item_sensitive_recommend, a ConstraintLayout holding a YstHorizontalRecyclerView and a
 * header TextView. bind finds them by R.id.recyclerView and then
 * R.id.tv_sensitive_recommend_header, and either builds the binding or throws with the name of the
 * first missing id. inflate only creates the tree and calls bind.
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
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ItemSensitiveRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final YstHorizontalRecyclerView recyclerView;

    /**
     * titleText is the view found under R.id.tv_sensitive_recommend_header.
     */
    @NonNull
    public final TextView titleText;

    public ItemSensitiveRecommendBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull YstHorizontalRecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSensitiveRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the item root as the returned view while parent
        // still shapes its layout params.
        View root = inflater.inflate(R.layout.item_sensitive_recommend, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSensitiveRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If the recycler view is absent, the header is never looked up and the message names
        // R.id.recyclerView.
        missingId: {
            id = R.id.recyclerView;
            YstHorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_sensitive_recommend_header;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new ItemSensitiveRecommendBinding((ConstraintLayout) rootView, recyclerView,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
