/*
 * Lays BaseGridView out horizontally and reads its row count from leanback's numberOfRows
 * attribute, one row when it is unset.
 */
package com.ixvavel.weiget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * A grid that scrolls horizontally, its items in a given number of rows.
 */
public class HorizontalGridView extends BaseGridView {

    public HorizontalGridView(Context context) {
        this(context, null);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        // The one- and two-argument constructors end here, with no default style.
        super(context, attrs, defStyle, HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, androidx.leanback.R.styleable.lbHorizontalGridView);
        // Rows are the spans of the horizontal layout, and a count below one becomes one.
        setNumRows(a.getInt(androidx.leanback.R.styleable.lbHorizontalGridView_numberOfRows, 1));
        a.recycle();
    }

    public void setNumRows(int numRows) {
        setSpanCount(numRows);
    }
}
