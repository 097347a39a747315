/*
 * Binds one inflated layout whose anchor is an ImageFilterView, along with an ImageView and a
 * TextView, to typed fields. bind is reached directly or through inflate. It looks up the three
 * ids in order and stops with a NullPointerException naming the first one that is absent. The
 * constructor then stores each view and exposes the ImageView and TextView under a second field as
 * well.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed ImageFilterView rather than View, so a view of another class at this id fails the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final ImageFilterView anchorView;

    @NonNull
    public final ImageView notificationClose;

    @NonNull
    public final TextView notificationContent;

    /**
     * Same object as notificationClose, so a click listener or image set through either field
     * applies to one view.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Same object as notificationContent.
     */
    @NonNull
    public final TextView textView;

    public DialogNotificationBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageFilterView anchorView,
                                     @NonNull ImageView notificationClose,
                                     @NonNull TextView notificationContent) {
        // The root is stored as given, and bind has already checked its class by casting it.
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.notificationClose = notificationClose;
        this.notificationContent = notificationContent;
        // The views under their ids' names, which the code uses.
        this.imageView = notificationClose;
        this.textView = notificationContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // A non-null parent is needed when attachToParent is true, because addView runs on it.
        View root = inflater.inflate(2131492943, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotificationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A break leaves id at the lookup that failed, for example 2131296837 when only the
        // content TextView is absent.
        missingId: {
            id = 2131296387;
            ImageFilterView anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = 2131296620;
            ImageView notificationClose = ViewBindings.findChildViewById(rootView, id);
            if (notificationClose == null) {
                break missingId;
            }

            id = 2131296837;
            TextView notificationContent = ViewBindings.findChildViewById(rootView, id);
            if (notificationContent == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null, and rootView must be a
            // ConstraintLayout for the cast.
            return new DialogNotificationBinding((ConstraintLayout) rootView, anchorView,
                    notificationClose, notificationContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
