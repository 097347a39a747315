/*
 * Binds item_search_tag_layout, whose root view is itself a TextView. With no children to look up,
 * bind just casts the root and stores it as rootView, tagText and tagTitle, so all three fields
 * are one view.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.movie.mi.R;

public final class ItemSearchTagLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView tagTitle;

    public ItemSearchTagLayoutBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
        this.rootView = rootView;
        this.tagText = tagText;
        // The views under their ids' names, which the code uses.
        this.tagTitle = tagText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand below keeps the returned view as the tag itself rather than parent.
        View root = inflater.inflate(R.layout.item_search_tag_layout, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTagLayoutBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so without this check a null root would give a
        // binding whose fields are all null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is also the tag text view.
        TextView tagText = (TextView) rootView;
        // Passes the same view as both root and tag text; a root of another class has already
        // thrown at the cast.
        return new ItemSearchTagLayoutBinding(tagText, tagText);
    }
}
