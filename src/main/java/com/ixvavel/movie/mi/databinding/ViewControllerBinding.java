/*
 * Holds direct references to the views of the view_controller layout, so callers reach them
 * without repeated lookups. inflate creates the layout detached, attaches it to parent only when
 * asked, and passes the new root to bind. bind looks up fifteen required children under that root
 * in a fixed order and throws at the first absent one; otherwise it passes all fifteen to the
 * constructor. The constructor stores each view under its layout name, and stores seven of them a
 * second time under another name, so those field pairs point at one object.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;
import com.ixvavel.movie.mi.model.video.view.ControllerEpisodeView;
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ViewControllerBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts the view it is given to FrameLayout
   * to fill this, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomLayer;

  @NonNull
  public final FrameLayout controlsLayer;

  @NonNull
  public final TextView currentTimeView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final YstHorizontalRecyclerView episodeList;

  @NonNull
  public final ControllerEpisodeView episodeView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView totalTimeView;

  /**
   * Same object as controlsLayer; it is assigned in the constructor and never looked up on its
   * own.
   */
  @NonNull
  public final FrameLayout controllerFl;

  @NonNull
  public final FrameLayout categoryFl;

  /**
   * Same ImageView as prevButton, so a change made through either field shows on one view.
   */
  @NonNull
  public final ImageView playStateIv;

  @NonNull
  public final LinearLayout vipTips;

  @NonNull
  public final TextView episodeTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final YstHorizontalRecyclerView dpiRv;

  /**
   * The parameter order differs from the field order (currentTimeView before bottomLayer, nameView
   * and timeView before episodeView), and bind passes its arguments in this parameter order.
   * Several parameters share a type, so reordering one side without the other still compiles but
   * swaps views.
   */
  public ViewControllerBinding(@NonNull FrameLayout rootView, @NonNull TextView currentTimeView,
      @NonNull FrameLayout bottomLayer, @NonNull FrameLayout controlsLayer,
      @NonNull TextView durationView, @NonNull YstHorizontalRecyclerView episodeList,
      @NonNull TextView nameView, @NonNull TextView timeView,
      @NonNull ControllerEpisodeView episodeView, @NonNull ProgressBar loadingBar,
      @NonNull ImageView nextButton, @NonNull ImageView prevButton, @NonNull SeekBar seekBar,
      @NonNull TextView titleView, @NonNull TextView totalTimeView,
      @NonNull LinearLayout infoLayout) {
    this.rootView = rootView;
    this.bottomLayer = bottomLayer;
    this.controlsLayer = controlsLayer;
    this.currentTimeView = currentTimeView;
    this.durationView = durationView;
    this.episodeList = episodeList;
    this.episodeView = episodeView;
    this.infoLayout = infoLayout;
    this.loadingBar = loadingBar;
    this.nameView = nameView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.seekBar = seekBar;
    this.timeView = timeView;
    this.titleView = titleView;
    this.totalTimeView = totalTimeView;
    // The views under their ids' names, which the code uses.
    this.controllerFl = controlsLayer;
    // Each alias from here down is the same object as the field it copies, for example dpiRv and
    // episodeList are one YstHorizontalRecyclerView.
    this.categoryFl = bottomLayer;
    this.playStateIv = prevButton;
    this.vipTips = infoLayout;
    this.episodeTv = timeView;
    this.detailTv = durationView;
    this.dpiRv = episodeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params and the returned view is the inflated
    // root, not parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.view_controller, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // break missingId jumps past the return to the throw while id still holds the value set just
    // before the failed lookup. For example, if currentTimeView and bottomLayer are found but
    // controlsLayer is not, id holds the controlsLayer value and that view's resource name is
    // reported.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this order is named.
      id = 2131296411;
      TextView currentTimeView = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeView == null) {
        break missingId;
      }

      id = 2131296426;
      FrameLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = 2131296481;
      FrameLayout controlsLayer = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayer == null) {
        break missingId;
      }

      id = 2131296511;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = 2131296522;
      YstHorizontalRecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }

      id = 2131296523;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131296577;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = 2131296578;
      ControllerEpisodeView episodeView = ViewBindings.findChildViewById(rootView, id);
      if (episodeView == null) {
        break missingId;
      }

      id = 2131296591;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = 2131296913;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131296957;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = 2131297051;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131297185;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131297205;
      TextView totalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeView == null) {
        break missingId;
      }

      id = 2131297300;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ViewControllerBinding((FrameLayout) rootView, currentTimeView, bottomLayer,
          controlsLayer, durationView, episodeList, nameView, timeView, episodeView, loadingBar,
          nextButton, prevButton, seekBar, titleView, totalTimeView, infoLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
