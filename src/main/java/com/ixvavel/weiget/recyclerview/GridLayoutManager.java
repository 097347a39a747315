package com.ixvavel.weiget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager of the grid views: rows (or columns) of spans, scrolling the focused item to the
 * middle of the grid unless {@link BaseGridView#setFocusScrollStrategy} says otherwise.
 */
public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    final BaseGridView grid;

    public GridLayoutManager(BaseGridView grid, int orientation) {
        // Starts with one span; the grid sets the real count.
        super(grid.getContext(), 1, orientation, false);
        this.grid = grid;
    }

    /**
     * Scrolls the item at position to the start of the grid, moved on by extra pixels (a negative
     * extra leaves room before it).
     */
    public void scrollToItem(int position, int subPosition, boolean smooth, final int extra) {
        if (!smooth) {
            // Both branches put the item's start extra pixels before the grid's start. An extra of
            // 40 hides its first 40 px, and -40 leaves 40 px of room.
            scrollToPositionWithOffset(position, -extra);
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(grid.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                        int snapPreference) {
                return boxStart - viewStart - extra;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 320 dpi, 1000 px take about 156 ms.
                return 50f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child,
                                                 @NonNull Rect rect, boolean immediate,
                                                 boolean focusedChildVisible) {
        if (grid.getFocusScrollStrategy() != BaseGridView.FOCUS_SCROLL_ALIGNED) {
            return super.requestChildRectangleOnScreen(parent, child, rect, immediate,
                    focusedChildVisible);
        }
        // The focused item goes to the middle; the grid stops at the ends of its content.
        int delta = getOrientation() == VERTICAL
                ? (child.getTop() + child.getBottom() - getHeight()) / 2
                : (child.getLeft() + child.getRight() - getWidth()) / 2;
        if (delta == 0) {
            // The child is already centred, so no scroll is needed.
            return false;
        }
        int dx = getOrientation() == VERTICAL ? 0 : delta;
        int dy = getOrientation() == VERTICAL ? delta : 0;
        if (immediate) {
            parent.scrollBy(dx, dy);
        } else {
            parent.smoothScrollBy(dx, dy);
        }
        return true;
    }
}
