/*
 * Collects the views of one inflated layout: an anchor view, a vertical recycler view, a
 * LinearLayout, four TextViews and the ConstraintLayout root. The inflate overloads produce the
 * root and hand it to bind. bind resolves seven ids in a fixed order and passes the views to the
 * constructor, and the first missing id aborts with a NullPointerException naming it. Three extra
 * fields alias TextViews already bound, so each of those views can be reached under two names.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView;

public final class DialogLockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View anchorView;

    @NonNull
    public final TextView btnNegative;

    @NonNull
    public final TextView btnPositive;

    @NonNull
    public final LinearLayout lockPasswordLayout;

    /**
     * A view at its id that is not a YstVerticalRecyclerView or a subclass makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final YstVerticalRecyclerView recyclerView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Same object as btnNegative.
     */
    @NonNull
    public final TextView textView;

    /**
     * Same object as btnPositive.
     */
    @NonNull
    public final TextView textView2;

    /**
     * Same object as tvMessage, so text set through resultTv replaces what tvMessage shows.
     */
    @NonNull
    public final TextView resultTv;

    /**
     * Parameters follow the lookup order in bind, with the recycler view second, rather than the
     * field order.
     */
    public DialogLockBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
                             @NonNull YstVerticalRecyclerView recyclerView,
                             @NonNull TextView btnNegative, @NonNull TextView btnPositive,
                             @NonNull LinearLayout lockPasswordLayout,
                             @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.recyclerView = recyclerView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.lockPasswordLayout = lockPasswordLayout;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        // The views under the names the code uses.
        this.textView = btnNegative;
        this.textView2 = btnPositive;
        this.resultTv = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLockBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, only shapes the layout params here. Attaching happens in the next
        // step and requires parent to be non-null.
        View root = inflater.inflate(2131492942, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLockBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // id keeps the value of the failed lookup when a break fires; if the recycler view is the
        // missing one, it is 2131296474.
        missingId: {
            id = 2131296387;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = 2131296474;
            YstVerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131296909;
            TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = 2131296911;
            TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = 2131296988;
            // The view here must be a LinearLayout or a subclass, otherwise the assignment throws
            // ClassCastException instead of breaking out.
            LinearLayout lockPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (lockPasswordLayout == null) {
                break missingId;
            }

            id = 2131297005;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = 2131297185;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed, and valid only for a ConstraintLayout
            // root.
            return new DialogLockBinding((ConstraintLayout) rootView, anchorView, recyclerView,
                    btnNegative, btnPositive, lockPasswordLayout, tvMessage, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
