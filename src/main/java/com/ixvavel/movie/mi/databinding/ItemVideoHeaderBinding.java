/*
 * Collects a layout's views in public, non-final fields with no constructor, inflate or bind, so
 * whoever creates the binding must assign each field itself. Until then every field is null. The
 * text views, image views, linear layouts, episode view and horizontal recycler view are held here
 * only as references.
 */
package com.ixvavel.movie.mi.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvavel.movie.mi.model.video.view.DetailEpisodeView;
import com.ixvavel.weiget.recyclerview.YstHorizontalRecyclerView;

public final class ItemVideoHeaderBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @NonNull
  public TextView textView1;

  @NonNull
  public TextView textView2;

  @NonNull
  public TextView textView3;

  @NonNull
  public ImageView imageView1;

  @NonNull
  public LinearLayout layout1;

  @NonNull
  public TextView textView4;

  @NonNull
  public DetailEpisodeView episodeView;

  @NonNull
  public TextView textView5;

  @NonNull
  public LinearLayout layout2;

  @NonNull
  public TextView textView6;

  @NonNull
  public YstHorizontalRecyclerView recyclerView;

  @NonNull
  public TextView textView7;

  @NonNull
  public LinearLayout layout3;

  @NonNull
  public TextView textView8;

  @NonNull
  public TextView textView9;

  @NonNull
  public ImageView imageView2;

  @NonNull
  public LinearLayout layout4;

  @NonNull
  public TextView textView10;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns whatever rootLayout holds when called, so reassigning that field changes what later
    // callers get.
    return rootLayout;
  }
}
