/*
 * Checks, under Robolectric with a plain Application, that resource ids written as fixed numbers
 * resolve to the expected layout, id and color entry names, and that the generated
 * R.layout.activity_main equals its fixed number.
 */
package com.ixvavel.movie.mi

import android.view.LayoutInflater
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own Application class for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinnedResourcesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pinnedNumbersResolveToTheirNames() {
        // numbers as the re-sourced code writes them (R$layout, R$id, R$color)
        assertEquals("activity_main", context.resources.getResourceEntryName(0x7f0c0024))
        assertEquals("aboutTv", context.resources.getResourceEntryName(0x7f090013))
        assertEquals("white", context.resources.getResourceEntryName(0x7f0602c7))
        assertEquals(R.layout.activity_main, 0x7f0c0024)
        // dialog_exit holds framework and library views only; activity_main needs the app's widgets
        val root = LayoutInflater.from(context).inflate(0x7f0c004b, null)
        assertEquals("dialog_exit", context.resources.getResourceEntryName(0x7f0c004b))
        // inflate throws if a view in the layout cannot be built, so reaching this line already
        // shows that the layout inflated.
        assertEquals(true, root != null)
    }
}
