package app.core

import app.adapter.BlockAdapter
import android.view.View
import app.util.AnimUtils
import com.ixvavel.weiget.recyclerview.BaseGridView
import kotlin.jvm.JvmStatic

/**
 * 网格焦点辅助工具类。
 *
 * 提供 GridView 横/竖方向的焦点抖动动画更新，
 * 以及 GridView 最后一行判断逻辑。
 *
 */
object GridFocusHelper {

    /**
     * 按方向更新焦点项动画。
     * 当 view 为 GridView 时，查找选中位置对应的 ViewHolder 视图再执行动画。
     *
     * @param isHorizontal true: 横向抖动，false: 纵向抖动
     * @param view 获取到焦点的 View（可能是 GridView 或选中项 View）
     * @param position GridView 中选中的 item position
     */
    @JvmStatic
    fun updateFocus(isHorizontal: Boolean, view: View?, position: Int = 0) {
        var target = view
        if (view is BaseGridView) {
            // If the item at this position is not laid out, target becomes null and the animation
            // gets null.
            val viewHolder = view.findViewHolderForLayoutPosition(position)
            target = viewHolder?.itemView
        }
        if (isHorizontal) {
            AnimUtils.shakeHorizontal(target)
        } else {
            AnimUtils.shakeVertical(target)
        }
    }

    /**
     * 判断当前选中位置是否为 GridView 的最后一行。
     *
     * @param selectedPosition 当前选中 item position
     * @param numColumns 列数
     * @param adapter 适配器实例，用于获取总数据量
     * @return true 表示选中项处于最后一行
     */
    fun isLastRow(selectedPosition: Int, numColumns: Int, adapter: BlockAdapter<*>): Boolean {
        val originalSize = adapter.getChildItemCount()
        // Example: size 10 with 4 columns gives rows starting at 8, so positions 8 and 9 count;
        // size 8 with 4 gives the row starting at 4. numColumns must be non-zero.
        return selectedPosition >= (originalSize - 1) / numColumns * numColumns
    }

    /** The name the topic holders use for updateFocus. */
    @JvmStatic
    fun updateListFocus(isHorizontal: Boolean, view: View?, position: Int) = updateFocus(isHorizontal, view, position)

}

// The free forms that some callers import.
fun updateFocus(isHorizontal: Boolean, view: View?, position: Int = 0) =
    GridFocusHelper.updateFocus(isHorizontal, view, position)

fun updateItemFocus(isHorizontal: Boolean, view: View?, position: Int) =
    GridFocusHelper.updateFocus(isHorizontal, view, position)
