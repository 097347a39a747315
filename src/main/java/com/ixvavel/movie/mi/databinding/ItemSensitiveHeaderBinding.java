/*
 * Binds item_sensitive_header, a ConstraintLayout holding a divider, a LinearLayout content area,
 * a header TextView, a ScrollView, a body TextView, an ImageView and a footer TextView. inflate
 * builds the tree and passes the root to bind. bind finds the seven children by id in a fixed
 * order and hands them all to the constructor, or throws with the name of the first id it could
 * not find. No field here aliases another, so each view is held once.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;

public final class ItemSensitiveHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * titleText comes from R.id.tv_header.
     */
    @NonNull
    public final TextView titleText;

    /**
     * scrollView is the ScrollView under R.id.tv_scrollable_content, and bodyText is the TextView
     * under R.id.tv_scrollable_content_text.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView bodyText;

    /**
     * iconImage is typed as an ImageView although its id is R.id.tv_sensitive_empty; a view of
     * another class under that id throws ClassCastException in bind.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * footerText is looked up under R.id.tv_sensitive_recommend_header.
     */
    @NonNull
    public final TextView footerText;

    public ItemSensitiveHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
            @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
            @NonNull ScrollView scrollView, @NonNull TextView bodyText, @NonNull ImageView iconImage,
            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSensitiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is attached by hand below, so the call
        // returns the root.
        View root = inflater.inflate(R.layout.item_sensitive_header, parent, false);
        // A null parent with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSensitiveHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in field order and stop at the first null, leaving id on that view. For
        // example, a layout lacking ll_content_root passes the divider lookup, then breaks with id
        // set to R.id.ll_content_root, so tv_header and the later ids are never checked.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ll_content_root;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_scrollable_content;
            // A view under this id must be a ScrollView, because the inferred type makes any other
            // class throw at this assignment.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_scrollable_content_text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.tv_sensitive_empty;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.tv_sensitive_recommend_header;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // A root other than a ConstraintLayout throws at this cast.
            return new ItemSensitiveHeaderBinding((ConstraintLayout) rootView, divider,
                    contentLayout, titleText, scrollView, bodyText, iconImage, footerText);
        }
        // This is reachable only by a break, so id names the missing view for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
