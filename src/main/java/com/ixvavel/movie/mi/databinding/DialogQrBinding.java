/*
 * Holds the views of one inflated layout: an anchor view, two TextViews named as negative and
 * positive buttons, an ImageView, a FrameLayout, a RelativeLayout and a title TextView. Both
 * inflate overloads create the root and call bind. bind resolves seven ids in order and passes the
 * views to the constructor, and a missing view stops the lookups with a NullPointerException
 * carrying that id's resource name. No field aliases another, so each view has exactly one field.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogQrBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View anchorView;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final ImageView imageView;

    /**
     * bind checks this field's class, and that of qrImageContainer, at assignment, so changing
     * either container's type in the layout means changing the field type too.
     */
    @NonNull
    public final FrameLayout imageViewLayout;

    @NonNull
    public final RelativeLayout qrImageContainer;

    @NonNull
    public final TextView title;

    /**
     * Parameter order matches both the order in which bind looks the views up and the field order.
     */
    public DialogQrBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
                           @NonNull TextView btnNegative, @NonNull TextView btnPositive,
                           @NonNull ImageView imageView, @NonNull FrameLayout imageViewLayout,
                           @NonNull RelativeLayout qrImageContainer, @NonNull TextView title) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.imageView = imageView;
        this.imageViewLayout = imageViewLayout;
        this.qrImageContainer = qrImageContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQrBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root's layout params from the layout file are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQrBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. The following branch does the attaching
        // and needs parent to be non-null.
        View root = inflater.inflate(2131492944, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQrBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // On a break, id holds the lookup that failed. For example, it is 2131296800 if the
        // FrameLayout is missing after the earlier four were found.
        missingId: {
            id = 2131296387;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = 2131296475;
            TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = 2131296594;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = 2131296799;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296800;
            // A view at this id that is not a FrameLayout or a subclass throws ClassCastException
            // at the assignment rather than reaching the break.
            FrameLayout imageViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLayout == null) {
                break missingId;
            }

            id = 2131297030;
            RelativeLayout qrImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (qrImageContainer == null) {
                break missingId;
            }

            id = 2131297185;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed, and the root must be a
            // ConstraintLayout for this cast.
            return new DialogQrBinding((ConstraintLayout) rootView, anchorView, btnNegative,
                    btnPositive, imageView, imageViewLayout, qrImageContainer, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
