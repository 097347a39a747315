package com.ixvavel.movie.mi

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.adapter.BlockAdapter
import app.adapter.ViewHolderFactory
import app.adapter2.SeizePosition
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView
import com.ixvavel.weiget.seizerecyclerview.BaseViewHolder
import com.ixvavel.weiget.seizerecyclerview.adapter.CommonRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A BlockAdapter of two item types, shown in a grid through CommonRecyclerAdapter as the screens
 * do: each type's factory builds its holders, and each holder reads its item back by the
 * SeizePosition it is bound with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListFrameworkTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Reads its item by data position rather than adapter position, so a header does not shift
     * which item a holder shows.
     */
    private class Holder(val adapter: BlockAdapter<String>, val prefix: String, parent: ViewGroup) :
        BaseViewHolder(TextView(parent.context)) {
        override fun bind(holder: BaseViewHolder?, seizePosition: SeizePosition) {
            (itemView as TextView).text = prefix + adapter.getItem(seizePosition.getDataPosition())
        }
    }

    private fun show(adapter: BlockAdapter<String>): YstVerticalRecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val grid = YstVerticalRecyclerView(activity)
        activity.setContentView(grid)
        adapter.attachRecyclerView(grid)
        // The adapter is attached to the grid and wrapped by CommonRecyclerAdapter, as the screens
        // do.
        grid.adapter = CommonRecyclerAdapter.create(adapter)
        // Layout and binding run on the main looper, so holders can only be looked up after it has
        // been idled.
        shadowOf(Looper.getMainLooper()).idle()
        return grid
    }

    private fun blockAdapter(): BlockAdapter<String> {
        val adapter = BlockAdapter<String>()
        // Items starting with "video" are type 1 and the rest type 2. Each type's factory adds its
        // own prefix, so the text shows which factory built the holder.
        adapter.setTypeResolver { if (it.startsWith("video")) 1 else 2 }
        for ((type, prefix) in listOf(1 to "V:", 2 to "T:")) {
            adapter.registerFactory(type, object : ViewHolderFactory(context) {
                override fun createViewHolder(parent: ViewGroup): BaseViewHolder = Holder(adapter, prefix, parent)
            })
        }
        // A mutable list, because the header test changes an item in place.
        adapter.setData(mutableListOf("video a", "title b", "video c"))
        return adapter
    }

    /**
     * Each line reads "position/dataPosition text". With a header, for example, the first item
     * reads "1/0 V:video a".
     */
    private fun texts(grid: YstVerticalRecyclerView, count: Int) = (0 until count).map {
        val holder = grid.findViewHolderForAdapterPosition(it) as BaseViewHolder
        "${holder.seizePosition.position}/${holder.seizePosition.getDataPosition()} ${(holder.itemView as TextView).text}"
    }

    @Test
    fun holdersOfTwoTypesReadTheirItemsByTheirSeizePosition() {
        val grid = show(blockAdapter())
        assertEquals(listOf("0/0 V:video a", "1/1 T:title b", "2/2 V:video c"), texts(grid, 3))
    }

    @Test
    fun aHeaderShiftsTheChildrenAndChangedDataShowsAfterARefresh() {
        val adapter = blockAdapter()
        adapter.header = TextView(context).apply { text = "header" }
        val grid = show(adapter)
        // The header holds adapter position 0 and is dropped here. The items start at position 1
        // while their data positions still start at 0.
        assertEquals(listOf("1/0 V:video a", "2/1 T:title b", "3/2 V:video c"), texts(grid, 4).drop(1))

        adapter.data[1] = "video d"
        // An in-place change to the data shows only after notifyDataChanged and a looper run.
        adapter.notifyDataChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/1 V:video d", texts(grid, 4)[2])
    }
}
