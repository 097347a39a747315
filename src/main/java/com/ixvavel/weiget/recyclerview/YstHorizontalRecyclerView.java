/*
 * Adds nothing to HorizontalGridView: each constructor passes its arguments straight on, so it
 * lays out and reads attributes exactly as its parent does.
 */
package com.ixvavel.weiget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's horizontal grid.
 */
public class YstHorizontalRecyclerView extends HorizontalGridView {

    public YstHorizontalRecyclerView(Context context) {
        super(context);
    }

    public YstHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YstHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
