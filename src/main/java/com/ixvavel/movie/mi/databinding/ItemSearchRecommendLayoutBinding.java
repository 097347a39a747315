/*
 * Binds item_search_recommend_layout. bind finds a label TextView and a title TextView under the
 * RelativeLayout root, and the constructor keeps the title under both titleText and title. inflate
 * creates the tree from the app's layout resource and hands it to bind, which throws with the name
 * of the first id it cannot find.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchRecommendLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView titleText;

    /**
     * title is the same TextView object as titleText.
     */
    @NonNull
    public final TextView title;

    public ItemSearchRecommendLayoutBinding(@NonNull RelativeLayout rootLayout,
            @NonNull TextView labelText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.titleText = titleText;
        // The views under their ids' names, which the code uses.
        this.title = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSearchRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The fully qualified name is needed because R in this file refers to androidx.media.R.
        View root = inflater.inflate(com.ixvavel.movie.mi.R.layout.item_search_recommend_layout,
                parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRecommendLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = com.ixvavel.movie.mi.R.id.label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // This id constant comes from androidx.media.R, the class imported here as R, while
            // the label id and the layout come from the app's own R class.
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new ItemSearchRecommendLayoutBinding((RelativeLayout) rootView, labelText,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
