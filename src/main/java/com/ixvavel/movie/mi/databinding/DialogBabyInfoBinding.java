/*
 * Gives typed access to the child views of one inflated layout, so callers need no lookups of
 * their own. Both inflate overloads create the root and then call bind, and callers holding an
 * already inflated root can call bind directly. bind resolves each child by id in a fixed order
 * and passes the views to the constructor. The constructor stores each view under its lookup name
 * and again under a second field, so pairs of fields refer to one object. If any id has no view, a
 * NullPointerException names that id.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.weiget.dialog.TimeSelectedView;

/**
 * All fields are final and set once in the constructor, and getRoot hands back that same root on
 * every call.
 */
public final class DialogBabyInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as plain View, so a view of any class at this id satisfies bind.
     */
    @NonNull
    public final View anchorView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioGroup sexRadioGroup;

    /**
     * tsv1, tsv2 and tsv3 are resolved from three ids in that order; timeSelectedFirst,
     * timeSelectedSecond and timeSelectedThird refer to the same objects in the same order.
     */
    @NonNull
    public final TimeSelectedView tsv1;

    @NonNull
    public final TimeSelectedView tsv2;

    @NonNull
    public final TimeSelectedView tsv3;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    /**
     * Same object as sexRadioGroup, so a check change or listener set through either field is
     * visible through the other.
     */
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * radioButton and radioButton2 are the same views as rb1 and rb2 respectively, not separate
     * lookups.
     */
    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final RadioButton radioButton2;

    /**
     * These three fields receive no lookup of their own; they are filled from the tsv parameters
     * in the constructor.
     */
    @NonNull
    public final TimeSelectedView timeSelectedFirst;

    @NonNull
    public final TimeSelectedView timeSelectedSecond;

    @NonNull
    public final TimeSelectedView timeSelectedThird;

    /**
     * Parameters follow the lookup order in bind, not the field order, so a new view has to go in
     * the same position in both places.
     */
    public DialogBabyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
                                 @NonNull TimeSelectedView tsv1, @NonNull TimeSelectedView tsv2,
                                 @NonNull TimeSelectedView tsv3, @NonNull RadioGroup sexRadioGroup,
                                 @NonNull RadioButton rb1, @NonNull RadioButton rb2,
                                 @NonNull ImageView imageView, @NonNull TextView tv1,
                                 @NonNull TextView tv2, @NonNull TextView tv3,
                                 @NonNull TextView tv4) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.tsv1 = tsv1;
        this.tsv2 = tsv2;
        this.tsv3 = tsv3;
        this.sexRadioGroup = sexRadioGroup;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.imageView = imageView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        // The views under the names the code uses.
        this.radioGroup = sexRadioGroup;
        this.radioButton = rb1;
        this.radioButton2 = rb2;
        this.timeSelectedFirst = tsv1;
        this.timeSelectedSecond = tsv2;
        this.timeSelectedThird = tsv3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout params from the layout file are not applied until it
     * is added to a container.
     */
    @NonNull
    public static DialogBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent while attachToRoot is false lets it build layout params
        // for that parent, and leaves attaching to the branch below.
        View root = inflater.inflate(2131492937, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before binding, so a missing child still throws after the root is
        // already in parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, because the constructor call casts it, and the lookup
     * order decides which id gets reported when several views are missing.
     */
    @NonNull
    public static DialogBabyInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Each break jumps past the return to the code after the block, with id still holding the
        // id just tried. For example, if the view for 2131296387 is found but none exists for
        // 2131296585, id is 2131296585 when getResourceName runs.
        missingId: {
            id = 2131296387;
            // findChildViewById returns null when no view below rootView has the id. Its result is
            // cast to the variable's type, so a view of the wrong class at the id throws
            // ClassCastException here instead of reaching the break.
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = 2131296585;
            TimeSelectedView tsv1 = ViewBindings.findChildViewById(rootView, id);
            if (tsv1 == null) {
                break missingId;
            }

            id = 2131296586;
            TimeSelectedView tsv2 = ViewBindings.findChildViewById(rootView, id);
            if (tsv2 == null) {
                break missingId;
            }

            id = 2131296587;
            TimeSelectedView tsv3 = ViewBindings.findChildViewById(rootView, id);
            if (tsv3 == null) {
                break missingId;
            }

            id = 2131296627;
            RadioGroup sexRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (sexRadioGroup == null) {
                break missingId;
            }

            id = 2131296721;
            RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
            if (rb1 == null) {
                break missingId;
            }

            id = 2131296726;
            RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
            if (rb2 == null) {
                break missingId;
            }

            id = 2131297103;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297218;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = 2131297223;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = 2131297232;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = 2131297243;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views.
            return new DialogBabyInfoBinding((ConstraintLayout) rootView, anchorView, tsv1,
                    tsv2, tsv3, sexRadioGroup, rb1, rb2, imageView, tv1, tv2, tv3, tv4);
        }
        // A local String may share the block label's name, because Java keeps labels and variables
        // in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
