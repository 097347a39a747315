/*
 * Connects the error-state layout to typed view fields. inflate loads the layout and passes its
 * root to bind, which finds three required children by id and builds the binding, or throws if one
 * is absent. The constructor stores the retry TextView under four field names and the error parent
 * under two. So writing through any alias changes the same view.
 */
package com.ixvavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.base.R;

public final class ViewErrorStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout errorParent;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvRetry;
    /** The retry button under the names the play screens use. */
    @NonNull
    public final TextView retryBtn;
    /**
     * retryButton and favoriteImage are both the same TextView as tvRetry, despite the different
     * names.
     */
    @NonNull
    public final TextView retryButton;
    @NonNull
    public final TextView favoriteImage;
    /** The error page's box under the name ProductActivity uses. */
    @NonNull
    public final LinearLayout container;

    /**
     * rootView must be the layout's root. tvRetry is copied into retryBtn, retryButton and
     * favoriteImage, and errorParent into container.
     */
    public ViewErrorStateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorParent, @NonNull TextView tvMessage, @NonNull TextView tvRetry) {
        super();
        this.rootView = rootView;
        this.errorParent = errorParent;
        this.tvMessage = tvMessage;
        this.tvRetry = tvRetry;
        this.retryBtn = tvRetry;
        this.retryButton = tvRetry;
        this.favoriteImage = tvRetry;
        this.container = errorParent;
    }

    @NonNull
    public static ViewErrorStateBinding bind(@NonNull View view) {
        // id holds the last looked-up view so a missing one can be reported
        int id = R.id.error_parent;
        LinearLayout errorParent = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (errorParent != null) {
            id = R.id.tv_message;
            TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMessage != null) {
                id = R.id.tv_retry;
                TextView tvRetry = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvRetry != null) {
                    // The cast expects the inflated layout's root to be a FrameLayout; any other
                    // root type throws ClassCastException here.
                    return new ViewErrorStateBinding((FrameLayout) view, errorParent, tvMessage, tvRetry);
                }
            }
        }
        // id still holds whichever lookup failed. For example, if error_parent and tv_message
        // exist but tv_retry does not, id is R.id.tv_retry and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not turned into layout
        // params.
        return ViewErrorStateBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ViewErrorStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs; the parent still supplies layout params.
        View view = inflater.inflate(R.layout.view_error_state, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if(attachToParent) {
            parent.addView(view);
        }

        return ViewErrorStateBinding.bind(view);
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
