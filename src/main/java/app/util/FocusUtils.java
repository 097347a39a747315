/*
 * Moves focus into a view, descending through BaseGridView containers to the item at the selected
 * position (a negative position counts as 0) when that item holds anything focusable, and
 * recursing for nested grids. Otherwise the view gets touch-mode focus and then requestFocus,
 * whose result is returned; the elapsed time is logged and a null view returns false.
 */
package app.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavel.weiget.recyclerview.BaseGridView;

public class FocusUtils {

    public static boolean requestDeepFocus(View view) {
        long s = System.currentTimeMillis();
        if (view != null) {
            if (view instanceof BaseGridView) {
                BaseGridView recyclerView = (BaseGridView) view;
                RecyclerView.ViewHolder viewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(Math.max(recyclerView.getSelectedPosition(), 0));
                if (viewHolderForAdapterPosition != null && viewHolderForAdapterPosition.itemView.hasFocusable()) {
                    return requestDeepFocus(viewHolderForAdapterPosition.itemView);
                }
            }
            view.requestFocusFromTouch();
            Logger.logDebug("costTime", "recyclerView focus time:" + (System.currentTimeMillis() - s));
            return view.requestFocus();
        }
        return false;
    }
}
