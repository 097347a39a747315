/*
 * Adds nothing to VerticalGridView: each constructor passes its arguments straight on, so it lays
 * out and reads attributes exactly as its parent does.
 */
package com.ixvavel.weiget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's vertical grid.
 */
public class YstVerticalRecyclerView extends VerticalGridView {

    public YstVerticalRecyclerView(Context context) {
        super(context);
    }

    public YstVerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YstVerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
