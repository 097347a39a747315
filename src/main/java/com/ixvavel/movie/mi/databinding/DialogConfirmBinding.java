/*
 * Binds one inflated layout that has an anchor view and four TextViews, each kept in its own final
 * field with no aliases. Both inflate overloads create the root and pass it to bind. bind resolves
 * the five children in a fixed order and calls the constructor. The first id with no view ends the
 * lookups and throws a NullPointerException carrying that id's resource name.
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

public final class DialogConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View anchorView;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvContent;

    public DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
                                @NonNull TextView btnNegative, @NonNull TextView btnPositive,
                                @NonNull TextView title, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.title = title;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, so the root's
        // layout params from the layout file are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492938, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A break jumps to the code after the block with id set to the id that failed. For
        // example, a missing title leaves id at 2131297050.
        missingId: {
            id = 2131296387;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = 2131296475;
            // The view at this id must be a TextView or a subclass, otherwise the assignment
            // throws ClassCastException instead of breaking out.
            TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = 2131296588;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = 2131297050;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131297185;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed, and the cast holds only if the inflated
            // root is a ConstraintLayout.
            return new DialogConfirmBinding((ConstraintLayout) rootView, anchorView, btnNegative,
                    btnPositive, title, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
