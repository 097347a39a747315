/*
 * Binds the item_recommend layout, whose only required child is a YstHorizontalRecyclerView under
 * R.id.recyclerView. inflate hands the new root to bind, which finds the list or throws with its
 * id's name. The constructor stores the list twice, as recyclerView and as recommendRv.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ItemRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final YstHorizontalRecyclerView recyclerView;

    /**
     * recommendRv is the same object as recyclerView, not a second list, so an adapter or scroll
     * position set through one is seen through the other.
     */
    @NonNull
    public final YstHorizontalRecyclerView recommendRv;

    public ItemRecommendBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull YstHorizontalRecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        // The views under their ids' names, which the code uses.
        this.recommendRv = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the item root as the returned view while parent
        // still sets its layout params; attaching happens below.
        View root = inflater.inflate(R.layout.item_recommend, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.recyclerView;
            YstHorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws.
            return new ItemRecommendBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
