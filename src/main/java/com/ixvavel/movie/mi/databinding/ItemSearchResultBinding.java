/*
 * Binds item_search_result, a LinearLayout row holding a BottomFocusView and two TextViews. bind
 * looks up bottom_line, first_line_text and second_line_text in that order and throws with the
 * name of the first missing id. The constructor stores the first-line text a second time, as
 * episodeTv. inflate only creates the view tree and then calls bind.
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
import com.ixvavel.movie.mi.weiget.BottomFocusView;

public final class ItemSearchResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * focusView is the BottomFocusView found under R.id.bottom_line.
     */
    @NonNull
    public final BottomFocusView focusView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * episodeTv is the same TextView as primaryText, found under R.id.first_line_text, so text
     * written through either appears in one place.
     */
    @NonNull
    public final TextView episodeTv;

    public ItemSearchResultBinding(@NonNull LinearLayout rootLayout,
            @NonNull BottomFocusView focusView, @NonNull TextView primaryText,
            @NonNull TextView secondaryText) {
        this.rootLayout = rootLayout;
        this.focusView = focusView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        // The views under their ids' names, which the code uses.
        this.episodeTv = primaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the row layout params from parent and
        // returns the row itself.
        View root = inflater.inflate(R.layout.item_search_result, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.bottom_line;
            // A view under bottom_line that is not a BottomFocusView throws ClassCastException at
            // this assignment, not the missing-view exception.
            BottomFocusView focusView = ViewBindings.findChildViewById(rootView, id);
            if (focusView == null) {
                break missingId;
            }

            id = R.id.first_line_text;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.second_line_text;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The row's root must be a LinearLayout, or this cast throws.
            return new ItemSearchResultBinding((LinearLayout) rootView, focusView, primaryText,
                    secondaryText);
        }
        // id still holds the lookup that failed, and getResourceName turns it into a readable
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
