/*
 * Binds the view_data_statistics layout: a LinearLayout root holding a BarChartView and a title
 * TextView. inflate creates the layout detached, adds it to parent when asked, and passes the root
 * to bind. bind finds both children in order, throws naming the first absent one, and otherwise
 * builds the binding.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;
import com.ixvavel.movie.mi.model.main.view.BarChartView;

public final class ViewDataStatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarChartView chartView;

  @NonNull
  public final TextView titleView;

  public ViewDataStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull BarChartView chartView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent as the source of layout params only, so the value returned is the
    // inflated LinearLayout itself.
    View root = inflater.inflate(R.layout.view_data_statistics, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataStatisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If chartView is absent, the break leaves id at the chart's value, so the chart is named and
    // titleView is never looked up.
    missingId: {
      id = 2131296436;
      BarChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = 2131297230;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // though both children were found.
      return new ViewDataStatisticsBinding((LinearLayout) rootView, chartView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
