/*
 * Lays BaseGridView out vertically and reads its column count from leanback's numberOfColumns
 * attribute, one column when it is unset.
 */
package com.ixvavel.weiget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * A grid that scrolls vertically, its items in a given number of columns.
 */
public class VerticalGridView extends BaseGridView {

    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, androidx.leanback.R.styleable.lbVerticalGridView);
        // Columns are the spans of the vertical layout, and a count below one is stored as one.
        setNumColumns(a.getInt(androidx.leanback.R.styleable.lbVerticalGridView_numberOfColumns, 1));
        a.recycle();
    }

    public void setNumColumns(int numColumns) {
        setSpanCount(numColumns);
    }

    /**
     * Reads the span count in use, so a value set below one reads back as one.
     */
    public int getNumColumns() {
        return layoutManager.getSpanCount();
    }
}
