/*
 * Wraps the inflated item_play_detail_video layout and holds typed references to its root and
 * fifteen child views. inflate builds the view tree and passes the root to bind. bind fetches each
 * child by id in a fixed order, then either passes them all to the constructor or throws with the
 * name of the first id it could not find. Four extra fields, buyTv, ivTag, adLayout and adIv,
 * point at views already held under other names, so each such pair is one view object.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;
import com.ixvavel.movie.mi.model.video.view.PlayDetailActionView;
import com.ixvavel.playercore.YstVideoView;

/**
 * Every view field is final and set once in the constructor, so a binding stays tied to the single
 * view tree given to bind.
 */
public final class ItemPlayDetailVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * frameLayout is the view bind finds under R.id.ad_bottom_frame; adLayout refers to this same
     * object.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * imageView comes from R.id.ad_bottom_image and is shared with adIv.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * titleText is the TextView found under R.id.close; buyTv is the same view.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * posterImage comes from R.id.poster and is shared with ivTag.
     */
    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final View divider;

    /**
     * The three PlayDetailActionView fields come from R.id.tv_cast, R.id.tv_director and
     * R.id.tv_genre_region_year, in that order.
     */
    @NonNull
    public final PlayDetailActionView firstActionView;

    @NonNull
    public final PlayDetailActionView secondActionView;

    @NonNull
    public final PlayDetailActionView thirdActionView;

    @NonNull
    public final TextView summaryText;

    /**
     * castText is filled from R.id.tv_play_info_title, directorText from R.id.tv_select_source and
     * genreText from R.id.tv_selection; trace which view is which by these ids.
     */
    @NonNull
    public final TextView castText;

    @NonNull
    public final TextView directorText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final FrameLayout playerFrame;

    /**
     * videoView is the YstVideoView under R.id.video_view, and playerFrame is the FrameLayout
     * under R.id.video_plugin.
     */
    @NonNull
    public final YstVideoView videoView;

    @NonNull
    public final TextView buyTv;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final ImageView adIv;

    /**
     * Takes the views in the order bind finds them and does no lookup or checking of its own, so
     * any other caller must supply a complete, matching set.
     */
    public ItemPlayDetailVideoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
            @NonNull TextView titleText, @NonNull FrameLayout containerLayout,
            @NonNull ImageView posterImage, @NonNull View divider,
            @NonNull PlayDetailActionView firstActionView,
            @NonNull PlayDetailActionView secondActionView,
            @NonNull PlayDetailActionView thirdActionView, @NonNull TextView summaryText,
            @NonNull TextView castText, @NonNull TextView directorText, @NonNull TextView genreText,
            @NonNull FrameLayout playerFrame, @NonNull YstVideoView videoView) {
        // Each argument goes to the field of the same name. The four alias assignments after them
        // copy references, so text set on buyTv shows on titleText, and ivTag, adLayout and adIv
        // mirror posterImage, frameLayout and imageView.
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.posterImage = posterImage;
        this.divider = divider;
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
        this.thirdActionView = thirdActionView;
        this.summaryText = summaryText;
        this.castText = castText;
        this.directorText = directorText;
        this.genreText = genreText;
        this.playerFrame = playerFrame;
        this.videoView = videoView;
        // The views under their ids' names, which the code uses.
        this.buyTv = titleText;
        this.ivTag = posterImage;
        this.adLayout = frameLayout;
        this.adIv = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPlayDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use parent to build the root's
        // layout params while still returning the root rather than parent; attaching is then done
        // by hand below.
        View root = inflater.inflate(R.layout.item_play_detail_video, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayDetailVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step stores its id before the lookup, so when a lookup returns null and breaks out,
        // id still names that view, and the lookups after it never run. For example, if R.id.close
        // is absent, the ad frame and ad image are found first, then the break leaves id at
        // R.id.close.
        missingId: {
            id = R.id.ad_bottom_frame;
            // The result type is inferred from the variable, so a view under this id of another
            // class throws ClassCastException here rather than giving null.
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.ad_bottom_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.close;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.poster;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.separate_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_cast;
            PlayDetailActionView firstActionView = ViewBindings.findChildViewById(rootView, id);
            if (firstActionView == null) {
                break missingId;
            }

            id = R.id.tv_director;
            PlayDetailActionView secondActionView = ViewBindings.findChildViewById(rootView, id);
            if (secondActionView == null) {
                break missingId;
            }

            id = R.id.tv_genre_region_year;
            PlayDetailActionView thirdActionView = ViewBindings.findChildViewById(rootView, id);
            if (thirdActionView == null) {
                break missingId;
            }

            id = R.id.tv_play_info_summary;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.tv_play_info_title;
            TextView castText = ViewBindings.findChildViewById(rootView, id);
            if (castText == null) {
                break missingId;
            }

            id = R.id.tv_select_source;
            TextView directorText = ViewBindings.findChildViewById(rootView, id);
            if (directorText == null) {
                break missingId;
            }

            id = R.id.tv_selection;
            TextView genreText = ViewBindings.findChildViewById(rootView, id);
            if (genreText == null) {
                break missingId;
            }

            id = R.id.video_plugin;
            FrameLayout playerFrame = ViewBindings.findChildViewById(rootView, id);
            if (playerFrame == null) {
                break missingId;
            }

            id = R.id.video_view;
            YstVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The inflated root must be a ConstraintLayout, or this cast throws before any binding
            // exists.
            return new ItemPlayDetailVideoBinding((ConstraintLayout) rootView, frameLayout,
                    imageView, titleText, containerLayout, posterImage, divider, firstActionView,
                    secondActionView, thirdActionView, summaryText, castText, directorText,
                    genreText, playerFrame, videoView);
        }
        // This is reached only through a break. getResourceName turns the int id into its resource
        // name, so the message names the missing view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
