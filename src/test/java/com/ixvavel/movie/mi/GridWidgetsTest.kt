package com.ixvavel.movie.mi

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvavel.weiget.recyclerview.ItemSelectedListener
import com.ixvavel.weiget.recyclerview.YstVerticalRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The TV grid keeps a selected position and moves it with the D-pad, telling its
 * ItemSelectedListener; keys it cannot use go to its unhandled-key listener first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GridWidgetsTest {

    private class Cells : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 8
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                isFocusable = true
                layoutParams = RecyclerView.LayoutParams(100, 60)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = "cell $position"
        }
    }

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val grid = YstVerticalRecyclerView(activity).apply {
        numColumns = 2
        setItemSpacing(10)
        adapter = Cells()
    }
    private val selected = mutableListOf<Int>()

    private fun press(keyCode: Int): Boolean {
        val handled = activity.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        shadowOf(Looper.getMainLooper()).idle()
        return handled
    }

    private fun focusGrid() {
        activity.setContentView(grid)
        grid.addOnItemSelectedListener(object : ItemSelectedListener {
            override fun onItemSelected(parent: RecyclerView?, child: RecyclerView.ViewHolder?, position: Int, subPosition: Int) {
                assertEquals(position, child!!.bindingAdapterPosition)
                selected += position
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        grid.requestFocus()
    }

    @Test
    fun dpadKeysMoveTheSelectionAndTellTheListener() {
        focusGrid()
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_LEFT)

        assertEquals(2, grid.selectedPosition)
        assertTrue(grid.findViewHolderForAdapterPosition(2)!!.itemView.isFocused)
        assertEquals(listOf(0, 1, 3, 2), selected)
    }

    @Test
    fun anUnhandledKeyAtTheEdgeGoesToTheListenerWhichKeepsTheSelection() {
        val unhandled = mutableListOf<Int>()
        grid.setOnUnhandledKeyListener { event ->
            if (event.action == KeyEvent.ACTION_DOWN) unhandled += event.keyCode
            event.keyCode == KeyEvent.KEYCODE_DPAD_UP && grid.selectedPosition < grid.numColumns
        }
        focusGrid()
        assertTrue(press(KeyEvent.KEYCODE_DPAD_UP))
        press(KeyEvent.KEYCODE_DPAD_DOWN)

        assertEquals(listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN), unhandled)
        assertEquals(listOf(0, 2), selected)
    }
}
