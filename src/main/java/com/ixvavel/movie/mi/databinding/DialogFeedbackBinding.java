/*
 * Gives typed access to an anchor view and an ImageView inside one inflated layout, together with
 * its ConstraintLayout root. inflate creates the root and calls bind. bind resolves both ids in
 * order and, if either lookup returns null, throws a NullPointerException with that id's resource
 * name.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View anchorView;

    /**
     * Declared as ImageView, so the view at its id must be an ImageView or a subclass for bind to
     * succeed.
     */
    @NonNull
    public final ImageView customQrView;

    public DialogFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
                                 @NonNull ImageView customQrView) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.customQrView = customQrView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is then called on it.
        View root = inflater.inflate(2131492940, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedbackBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // On a break, id names the lookup that failed: 2131296387 if the anchor is missing,
        // otherwise 2131296986.
        missingId: {
            id = 2131296387;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = 2131296986;
            ImageView customQrView = ViewBindings.findChildViewById(rootView, id);
            if (customQrView == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout, and any other root type throws
            // ClassCastException here.
            return new DialogFeedbackBinding((ConstraintLayout) rootView, anchorView,
                    customQrView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
