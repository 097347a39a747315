/*
 * Gives every RecyclerView item the same left, top, right and bottom spacing through
 * getItemOffsets, and can leave the adapter's last item without bottom spacing so the list ends
 * flush.
 */
package com.ixvavel.movie.mi.model.main.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.Logger

//纵向、横向
class SpaceItemDecoration(
    var leftSpace: Int = 0,
    var topSpace: Int = 0,
    var rightSpace: Int = 0,
    private var bottomSpace: Int = 0,
    //是否包括最后一条空余底部
    private val containLastBottom: Boolean = true,
    private val tag: String = "SpaceItemDecoration"
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //包含底部
        var newBottomSpace = bottomSpace
        // The last item loses its bottom space when its adapter position equals itemCount - 1;
        // with 5 items, only position 4 gets 0. If the adapter is null, the usual bottomSpace is
        // kept.
        if (!containLastBottom) {
            //最后一个无底部空余量
            parent.adapter?.run {
                val count = itemCount
                Logger.logDebug(tag, "position:" + parent.getChildAdapterPosition(view) + ", count:" + (parent.adapter?.itemCount!! - 1))
                newBottomSpace = if (parent.getChildAdapterPosition(view) == count - 1)
                    0
                else
                    bottomSpace
            }
            Logger.logDebug(tag, "newBottomSpace:$newBottomSpace")
        }
        outRect.left = leftSpace
        outRect.top = topSpace
        outRect.right = rightSpace
        outRect.bottom = newBottomSpace
    }
}
