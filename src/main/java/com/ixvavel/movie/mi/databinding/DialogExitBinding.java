/*
 * Wraps the views of one inflated layout: an anchor view and three TextViews resolved by bind,
 * plus three more fields that alias those same objects. Both inflate overloads end in bind. bind
 * checks the four ids in order and then either constructs the binding or throws a
 * NullPointerException naming the first id that has no view.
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

public final class DialogExitBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View anchorView;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final TextView tvContent;

    /**
     * Same object as btnNegative, so text or listeners set through either field show up on the
     * other.
     */
    @NonNull
    public final TextView confirmText;

    /**
     * Same object as btnPositive.
     */
    @NonNull
    public final TextView cancelText;

    /**
     * Same object as anchorView, kept as a plain View.
     */
    @NonNull
    public final View dialogBg;

    /**
     * Takes only the root and the four looked-up views. The three alias fields are derived here,
     * so bind never resolves them separately.
     */
    public DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
                             @NonNull TextView btnNegative, @NonNull TextView btnPositive,
                             @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.tvContent = tvContent;
        // The views under the names the code uses.
        this.confirmText = btnNegative;
        this.cancelText = btnPositive;
        this.dialogBg = anchorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params. The branch below does the
        // attaching and needs parent to be non-null.
        View root = inflater.inflate(2131492939, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // When a break fires, id holds the last id tried, for example 2131297185 if only the
        // tvContent lookup fails.
        missingId: {
            id = 2131296387;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = 2131296588;
            // The order of these lookups sets which id is reported when several views are missing:
            // the earliest one in this sequence wins.
            TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = 2131297050;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = 2131297185;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only after all four lookups return non-null, and the root must be a
            // ConstraintLayout for the cast to succeed.
            return new DialogExitBinding((ConstraintLayout) rootView, anchorView, btnNegative,
                    btnPositive, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
